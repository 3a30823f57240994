/*
 * Process-wide singleton that holds the city data. On creation it loads the cached city, hot,
 * history and chosen-city lists from local database tables. setCityList merges fresh server groups
 * into it, and the GPS name given to setLocationCity is matched against the loaded cities. A
 * timestamp in shared preferences decides whether the cached lists are reused or discarded. Most
 * reads and writes lock on the instance, and the chosen city and a history of at most three
 * entries are written back on every change.
 */
package com.cyderix.newcar.city.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.city.data.CityList;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.sqllite.dbManager.CityListDBUtils;
import com.cyderix.sqllite.dbManager.HistoryCityDBUtils;
import com.cyderix.sqllite.dbManager.HotCityDBUtils;
import com.cyderix.sqllite.dbManager.MyCityDBUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class CityListModel {

    /**
     * Created when the class loads, so the constructor's database read happens on first use of
     * CityListModel.
     */
    private static final CityListModel instance = new CityListModel();

    /**
     * Location name with every 市 removed; getCityId matches cities against it.
     */
    private String                     locationName;                                    //gps定位获取的城市
    private List<CityList.City>        cityList     = new ArrayList<>();               //最终处理后的城市列表(没有热门)
    private List<CityList.City>        cityHotList  = new ArrayList<>();               //热门城市
    private List<CityList.City>        historyList  = new ArrayList<>();               //历史城市(三个)
    /**
     * Id 0 means the GPS city has not been matched yet; getCityId only searches while it stays 0.
     */
    private CityList.City              locationCity = CityList.newCity();              //定位城市
    private CityList.City              myCity       = CityList.newCity();              //地理位置选择后城市

    /**
     * Field initializers run before the constructor body, so these helpers exist when the
     * constructor calls readDB.
     */
    private CityListDBUtils     cityUtils      = new CityListDBUtils(YXCarLoanApp.getAppContext());
    private HotCityDBUtils      hotCityUtils   = new HotCityDBUtils(YXCarLoanApp.getAppContext());
    private HistoryCityDBUtils  historyUtils   = new HistoryCityDBUtils(YXCarLoanApp.getAppContext());
    private MyCityDBUtils       myCityDBUtils  = new MyCityDBUtils(YXCarLoanApp.getAppContext());



    private CityListModel(){
        cityList = new ArrayList<>();
        readDB();
    }

    /**
     * Resolves locationCity from locationName. It runs only once cities are loaded and no match
     * has been found yet.
     */
    private void getCityId(){

        synchronized (this) {

            if (cityList.size() > 0 && locationCity.getCityId() == 0) {
                Subscriber subscriber = new Subscriber<CityList.City>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CityList.City city) {
                        // The filter takes the first city whose name starts with locationName, but
                        // it is kept only if the name is an exact match; otherwise locationCity
                        // keeps id 0 and a later call can search again.
                        if (city.getCityName().equals(locationName)) {
                            locationCity = city;
                            onCompleted();
                        }
                    }
                };

                Observable.from(cityList)
                        .filter(new Func1<CityList.City, Boolean>() {
                            @Override
                            public Boolean call(CityList.City city) {
                                return city.getCityName().startsWith(locationName);
                            }
                        })
                        .take(1)
                        .subscribe(subscriber);
            }
        }
    }

    public static CityListModel getInstance(){
        return instance;
    }



    /**
     * Reloads all state from the database, and is called only from the constructor.
     */
    private void readDB(){
        synchronized (this) {

            myCity = myCityDBUtils.getDate();

            int curentTime = Integer.valueOf(Utils.getTimestamps());
            int saveTime = Integer.valueOf(readUpdateTime());
            // A saved time of 0 means no timestamp was ever stored (readUpdateTime's default), so
            // the cache is used. When the gap exceeds 60*60*24 seconds, the city and hot tables are
            // cleared and both in-memory lists stay empty until setCityList fills them.
            if (saveTime != 0 && curentTime - Integer.valueOf(readUpdateTime()) > 60 * 60 * 24L) {
                cityUtils.deleteDate();
                hotCityUtils.deleteDate();
            } else {
                cityList = cityUtils.getDate();
                cityHotList = hotCityUtils.getDate();
                if (cityList == null) {
                    cityList = new ArrayList<>();
                }
                if (cityHotList == null) {
                    cityHotList = new ArrayList<>();
                }
            }
            // History and the chosen city are loaded whatever the cache age, so they outlive the
            // expiry above.
            historyList = historyUtils.getDate();
            if (historyList == null) {
                historyList = new ArrayList<>();
            }
            // Restores the group-name order that setCityList sorted into before writing.
            Collections.sort(cityList);
        }
    }

    private void writeCityDB(){
        synchronized (this) {
            cityUtils.insertDate(cityList);
        }
    }

    private void writeHistoryCityDB(){
        historyUtils.insertDate(historyList);
    }

    private void writeHotCityDB(){
        synchronized (this) {
            hotCityUtils.insertDate(cityHotList);
        }
    }

    /**
     * Deleting first keeps the table down to the one current city.
     */
    private void writeMyCityDB(){
        myCityDBUtils.deleteDate();
        myCityDBUtils.insertDate(myCity);
    }

    /**
     * Moves a city to the front of the history, keeping at most three entries with the newest
     * first. Cities with id 0 are ignored. Example: [A,B,C] plus D gives [A,B] after trimming,
     * then [D,A,B]. [A,B,C] plus B removes the old B, so no trim is needed, and gives [B,A,C]. The
     * table is then cleared and the whole list rewritten.
     */
    public void addHistoryData(CityList.City city){

        synchronized (this) {

            if (city.getCityId() != 0) {
                ListIterator itr = historyList.listIterator();
                while (itr.hasNext()) {
                    CityList.City bean = (CityList.City) itr.next();
                    if (bean.getCityId() == city.getCityId()) {
                        historyList.remove(bean);
                        break;
                    }
                }

                // 最多保留三个历史城市，移除末尾的城市
                if (historyList.size() >= 3) {
                    itr = historyList.listIterator();
                    while (itr.hasNext()) {
                        historyList.remove(historyList.size() - 1);
                        if (historyList.size() < 3) {
                            break;
                        }
                    }
                }
                historyList.add(0, city);
                historyUtils.deleteDate();
                writeHistoryCityDB();
            }
        }
    }



    /**
     * Returns a new list holding at most the first 12 hot cities, so callers cannot change the
     * stored list through it.
     */
    public List<CityList.City> getCityHotList(){

        synchronized (this) {
            List<CityList.City> tempCityHotList = new ArrayList<CityList.City>();
            for (int i = 0; i < cityHotList.size(); i++) {
                tempCityHotList.add(cityHotList.get(i));
                if (i == 11)
                    break;
            }
            return tempCityHotList;
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<CityList.City> getCityList(){

        synchronized (this) {
            return cityList;
        }
    }

    /**
     * Scans every city with this id and keeps the spell of the last match. It returns "" when none
     * matches, for example before any cities are loaded.
     */
    public String getCitySpell(final int cityId){

        final String[] spell = {""};

        Observable.from(cityList)
                .filter(new Func1<CityList.City, Boolean>() {
                    @Override
                    public Boolean call(CityList.City city) {
                        return city.getCityId() == cityId ? true : false;
                    }
                })
                .map(new Func1<CityList.City, String>() {
                    @Override
                    public String call(CityList.City city) {
                        return city.getCitySpell();
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        spell[0] = s;
                    }
                });

        return spell.length > 0 ? spell[0] : "";
    }

    public List<CityList.City> getHistoryCity(){

        synchronized (this) {
            return historyList;
        }
    }

    public CityList.City getLocationCity(){

        if (locationCity == null){
            locationCity = CityList.newCity();
        }
        return locationCity;
    }

    public int getLocationCityId(){

        synchronized (this) {
            return  locationCity.getCityId();
        }
    }

    public CityList.City getMyCity() {

        synchronized (this) {
            return myCity;
        }
    }

    public int getMyCityId(){

        synchronized (this) {
            return myCity.getCityId();
        }
    }

    /**
     * Fills in a missing spell from the city list on demand and stores it on myCity, so later
     * calls skip the scan.
     */
    public String getMyCitySpell(){

        if (TextUtils.isEmpty(myCity.getCitySpell())){
            myCity.setCitySpell(getCitySpell(myCity.getCityId()));
        }
        return myCity.getCitySpell();
    }


    public boolean isMyCityNull(){

        synchronized (this) {
            return  myCity.getCityId() == 0 ? true : false;
        }
    }

    /**
     * Removes every 市 from the located name so it matches stored names written without it. Returns
     * true when no city name is stored, or when the name differs from the current choice.
     */
    public boolean isUpdateLoaction(String getLocationLoaction){
        getLocationLoaction = getLocationLoaction.replace("市","");
        return Utils.isStringNull(myCity.getCityName()) || !myCity.getCityName().equals(getLocationLoaction);
    }

    /**
     * "0" is the default when nothing was saved; readDB treats it as "never stamped".
     */
    public String readUpdateTime() {
        SharedPreferences sharedPreferences = YXCarLoanApp.getAppContext().getSharedPreferences("CityUpdateTime", Context.MODE_PRIVATE);
        return sharedPreferences.getString("updateTime", "0");
    }

    public void saveUpdateTime(){

        // commit writes synchronously, so the stamp is on disk before setCityList returns.
        final SharedPreferences sharedPreferences = YXCarLoanApp.getAppContext().getSharedPreferences("CityUpdateTime", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("updateTime", Utils.getTimestamps());
        editor.commit();
    }

    /**
     * Flattens server groups into cities. The "HOT" group goes to cityHotList and all others to
     * cityList, and both are added to whatever the lists already hold. It then sorts, persists
     * both lists, stamps the update time, and finally tries to match the location city against the
     * new data.
     */
    public void setCityList(List<CityList> list){

        synchronized (this) {

            Observable.from(list)
                    .flatMap(new Func1<CityList, Observable<CityList.City>>() {
                        @Override
                        public Observable<CityList.City> call(CityList cityList) {

                            // Copies the group name into each city so City.compareTo and the "HOT"
                            // check below can rely on it.
                            String groupName = cityList.getGroupName();
                            ListIterator itr = cityList.getCityList().listIterator();
                            while (itr.hasNext()) {
                                CityList.City city = (CityList.City) itr.next();
                                city.setGroupName(groupName);
                            }
                            return Observable.from(cityList.getCityList());
                        }
                    })
                    .subscribe(new Subscriber<CityList.City>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(CityList.City city) {

                            if (city.getGroupName().equals("HOT")) {
                                cityHotList.add(city);
                            } else {
                                cityList.add(city);
                            }

                        }
                    });

            Collections.sort(cityList);
            writeCityDB();
            writeHotCityDB();
            saveUpdateTime();
        }
        // Outside the lock, because getCityId takes the same lock itself.
        getCityId();
    }

    /**
     * Stores the located name without 市, then calls getCityId while locationCity is unmatched or
     * has a different name.
     */
    public void setLocationCity(String locationCity){

        locationName = locationCity.replace("市","");

        // 已经赋值 但是 location 更改了，再次赋值 locationCity
        if (this.locationCity.getCityId() == 0){
            getCityId();
        }else if (!this.locationCity.getCityName().equals(locationName)){
            getCityId();
        }

    }

    /**
     * 没有获取城市信息，城市id默认为北京
     */
    public void updateDefaultMyCity(){
        // Edits the current myCity object in place with a fixed name and id. Because
        // addHistoryData stores that same object, the history entry shares it.
        synchronized (this) {
            myCity.setCityName("北京");
            myCity.setCityId(201);
            writeMyCityDB();
            addHistoryData(myCity);
        }
    }


    /**
     * Replaces the chosen city, writes it as the only row in its table, and puts it at the front
     * of the history.
     */
    public void updateMyCity(CityList.City city){
        synchronized (this) {
            this.myCity = city;
            writeMyCityDB();
            addHistoryData(city);
        }
    }

}
