/*
 * Shows a car model's introduction card in the finance product list: logo image, title, image
 * count, price, fuel consumption and engine displacement, all filled by updateData from a
 * ProListIntroduce. Loan figures arrive through the setters and are only passed on when the logo
 * is tapped. That tap builds the album cache from the grouped images and opens the album screen.
 * The click handlers read mParent for analytics, the album launch and the parameter page, so
 * setParent should be called as well as updateData. Two more rows open the dealer screen and a
 * parameter web page.
 */
package com.cyderix.newcar.module.new_car.product_list.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.module.new_car.product_details.data.Product4sParam;
import com.cyderix.newcar.module.new_car.product_details.ui.CarImageActivity;
import com.cyderix.newcar.module.new_car.product_details.ui.ProductAgenceActivity;
import com.cyderix.newcar.module.new_car.product_list.data.ProListIntroduce;
import com.cyderix.newcar.module.new_car.product_list.data.ProListIntroduce.CarGroupImages;
import com.cyderix.newcar.module.new_car.product_list.data.ProListIntroduce.CarPrice;
import com.cyderix.newcar.module.new_car.product_list.data.ProListIntroduce.GroupImage;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.YXMobclickUtil;
import com.cyderix.newcar.view.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 金融产品列表车款介绍
 */
public class ProlistInstroduceView extends LinearLayout{

	/**
	 * Format strings are read once from the application context when the class loads, so that
	 * context must exist before this class is first used.
	 */
	private static final String PROLIST_INSTRODUCE_TITLE = YXCarLoanApp.getAppContext().getString(R.string.prolist_instroduce_title);
	private static final String PROLIST_CAR_ALBUM_TITLE = YXCarLoanApp.getAppContext().getString(R.string.prolist_car_album_tile);
	private static final String PROLIST_INSTRODUCE_IMAGE_TOTAL = YXCarLoanApp.getAppContext().getString(R.string.prolist_instroduce_image_total);
	private static final String PROLIST_INSTRODUCE_OILWEAR = YXCarLoanApp.getAppContext().getString(R.string.prolist_instroduce_oilwear);
	private static final String PROLIST_INSTRODUCE_ENGINE_EXHUAST = YXCarLoanApp.getAppContext().getString(R.string.prolist_instroduce_engine_exhaust);
	/**
	 * Activity used for analytics events, the album launch and the parameter page; it is set only
	 * through setParent, not by updateData.
	 */
	Activity mParent;

	SimpleDraweeView mProListInstroduceLogoView;
	TextView mProListInstroduceTitleView;
	TextView mProListinstroduceImageTotalView;
	TextView mProListInstroducePriceLabelView;
	TextView mProListInstroducePriceValueView;

	TextView mProListInstroduceOilwearView;
	

	TextView mProListInstroduceEngineExhaustView;

	/**
	 * Data from the last non-null updateData call; the album click listener reads it at tap time.
	 */
	ProListIntroduce mProListIntroduce ;
	/**
	 * View handed to the album screen; it is looked up again on each updateData.
	 */
	View mJumpView;
	//首付比例
	private float mDownPaymentRate;
	//还款期数
	private int mRepaymentPeriod;
	//首付
	private String mDownPayment;
	//贷款金额
	private String mLoanMoney;
	//车价
	private String mCarPrice;
	//咨询来源
	private String mSourceId;
	//缓存车款图片数量
	private int mTotalCount = 0;
	/**
	 * Album cache lists: mImageTab holds one name per non-empty group, and mImageTabNumber holds
	 * that group's image count at the same index. mUrls holds every non-empty URL in group order.
	 * Counts include null or empty-URL entries that mUrls skips, so the sum of counts can exceed
	 * mUrls.size().
	 */
	private ArrayList<String> mUrls = new ArrayList<String>();
	private ArrayList<String> mImageTab = new ArrayList<String>();
	private ArrayList<Integer> mImageTabNumber = new ArrayList<Integer>();
	private RelativeLayout mSmallLogoLayoutView;

	/**
	 * All three constructors inflate the same layout into this view and keep the small-logo
	 * container, which updateData hides when there are no images.
	 */
	public ProlistInstroduceView(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.layout_prolist_introduce, this,true);
		mSmallLogoLayoutView = (RelativeLayout) findViewById(R.id.logo_small_layout_view);
		
	}
	public ProlistInstroduceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.layout_prolist_introduce, this,true);
		mSmallLogoLayoutView = (RelativeLayout) findViewById(R.id.logo_small_layout_view);

	}
	public ProlistInstroduceView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs,defStyle);
		setOrientation(LinearLayout.VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.layout_prolist_introduce, this,true);
		mSmallLogoLayoutView = (RelativeLayout) findViewById(R.id.logo_small_layout_view);

	}
	
	
	/**
	 * Called from updateData so that a newly loaded car's album is not appended to the previous
	 * car's lists.
	 */
	private void clearAlbumParamCache(){
		mUrls.clear();
		mImageTab.clear();
		mImageTabNumber.clear();
	}
	
	
	/**
	 * The tab list acts as the cache marker: it becomes non-empty once any group with images is
	 * cached. If every group is empty, this stays false and each tap rescans the data.
	 */
	private boolean isAlbumParamCache(){
		return mImageTab.size() > 0;
		
	}
	
	/**
	 * 缓存车款相册浏览需要用到的数据
	 */
	public void cacheAlbumActivityParam(){
		// Walks groups in order and skips any group whose image list is null or empty, so that
		// group gets no tab. A blank group name still gets a tab, as an empty string, which keeps
		// the lists aligned. Example: groups A with 3 images, B with 0, and C with 2 (one having
		// an empty URL) give tabs [A, C], counts [3, 2] and 4 URLs.
		if(mProListIntroduce!=null){
			List<CarGroupImages> carGroupImages = mProListIntroduce.getCarGroupImages();
			if(carGroupImages!=null){
				for(int i=0;i<carGroupImages.size();i++){
					CarGroupImages carGroupImage = carGroupImages.get(i);
					if(carGroupImage!=null){
						List<GroupImage> carImages = carGroupImage.getCarImages();
						if(carImages!=null  && carImages.size()>0){
							String groupName = carGroupImage.getGroupName();
							if(!StrUtil.isEmpty(groupName)){
								mImageTab.add(groupName);
							}else{
								mImageTab.add("");
							}
							mImageTabNumber.add(carImages.size());
							for(int j=0;j<carImages.size();j++){
								GroupImage groupImage = carImages.get(j);
								if(groupImage!=null){
									String url = groupImage.getUrl();
									if(!StrUtil.isEmpty(url)){
										mUrls.add(url);
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * 设置车款相册点击事件
	 */
	public void setCarAlbumClickEvent(){
		// Does nothing until updateData has looked up the logo view; updateData calls this only
		// when the series image URL is non-empty.
		if(mProListInstroduceLogoView!=null){
			mProListInstroduceLogoView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					YXMobclickUtil.MobclickEvent(mParent, "finance_list_picture");
					// The cache is built on the first tap rather than in updateData, so it is
					// built at most once per loaded car.
					if(mParent!=null &&mProListInstroduceLogoView!=null){
						if(!isAlbumParamCache()){
							cacheAlbumActivityParam();
						}
						if(mProListIntroduce!=null){
							// The album title is formatted from the car year and name. The loan
							// fields and source id are passed unchanged, so their setters should
							// be called before the tap.
							CarImageActivity.openActivity(mParent, String.format(PROLIST_CAR_ALBUM_TITLE, String.valueOf(mProListIntroduce.getCarYear()),mProListIntroduce.getCarName()), 
															mImageTab, mUrls, mImageTabNumber, mTotalCount,
															mProListIntroduce.getCarId(), String.valueOf(mProListIntroduce.getDealerID()), mJumpView,
															mDownPaymentRate,
															mRepaymentPeriod,
															mDownPayment,
															mLoanMoney,
															mCarPrice,
														mSourceId);
						}
					}
				}
			});
		}
	}
	
	
	/**
	 * 车价
	 * @param carPrice
	 */
	public void setCarPrice(String carPrice) {
		this.mCarPrice = carPrice;
	}

	/**
	 * 首付
	 * @param downPayment
	 */
	public void setDownPayment(String downPayment) {
		this.mDownPayment = downPayment;
	}

	/**
	 * 首付比例
	 * @param downPaymentRate
	 */
	public void setDownPaymentRate(float downPaymentRate) {
		this.mDownPaymentRate = downPaymentRate;
	}

	/**
	 * 贷款金额
	 * @param loanMoney
	 */
	public void setLoanMoney(String loanMoney) {
		this.mLoanMoney = loanMoney;
	}

	public void setParent(Activity parent){
		mParent = parent;
	}
	
	/**
	 * 期数
	 * @param repaymentPeriod
	 */
	public void setRepaymentPeriod(int repaymentPeriod) {
		this.mRepaymentPeriod = repaymentPeriod;
	}

	/**
	 * 咨询来源
	 * @param sourceId
	 */
	public void setSourceId(String sourceId) {
		this.mSourceId = sourceId;
	}

	/**
	 * Keeps the first non-zero value passed; later calls change nothing, and updateData does not
	 * reset it.
	 */
	public void setTotalCount(int  totalCount){
		if(mTotalCount==0){
			mTotalCount = totalCount;
		}
	}
	public void updateData(final Activity parent,final ProListIntroduce proListIntroduce){

		// A null argument leaves the previous content and listeners untouched.
		if(proListIntroduce ==null){
			return;
		}
		if(isAlbumParamCache()){
			clearAlbumParamCache();
		}
		mProListIntroduce = proListIntroduce;
		mJumpView =(View) findViewById(R.id.jump_view);
		String carSerialImgUrl = proListIntroduce.getCarSerialImgUrl();
		if(mProListInstroduceLogoView == null){
			mProListInstroduceLogoView = (SimpleDraweeView) findViewById(R.id.prolist_instroduce_logo);
		}
		if(mProListInstroduceLogoView!=null){
			if(!StrUtil.isEmpty(carSerialImgUrl)){
				if(!carSerialImgUrl.contains("http:") && !carSerialImgUrl.contains("https:")){
					carSerialImgUrl = "http:" + carSerialImgUrl;
				}
				mProListInstroduceLogoView.setImageURI(Uri.parse(carSerialImgUrl));
				// The listener is set only when there is an image URL; otherwise the logo keeps
				// whatever listener it already had.
				setCarAlbumClickEvent();
			}
			
		}
		
		if(mProListInstroduceTitleView==null){
			mProListInstroduceTitleView = (TextView) findViewById(R.id.prolist_instroduce_title);
		}
		if(mProListInstroduceTitleView!=null){
			mProListInstroduceTitleView.setText(String.format(PROLIST_INSTRODUCE_TITLE, proListIntroduce.getCarSerialShowName(),String.valueOf(proListIntroduce.getCarYear()),proListIntroduce.getCarName()));
		}
		

		if(mProListinstroduceImageTotalView == null){
			mProListinstroduceImageTotalView = (TextView) findViewById(R.id.prolist_instroduce_image_total);
		}
		if(mProListinstroduceImageTotalView!=null){
			// The total counts list entries, null ones included, and drives the count label,
			// whether the logo is clickable, and the small-logo container's visibility. Example:
			// groups of 3 and 2 images show 5; a total of zero disables the tap and hides the
			// container. A null group list leaves all three unchanged.
			List<CarGroupImages> carGroupImages = proListIntroduce.getCarGroupImages();
			if(carGroupImages!=null){
				int total = 0;
				for(int i=0;i<carGroupImages.size();i++){
					CarGroupImages carGroupImage = carGroupImages.get(i);
					if(carGroupImage!=null){
						List<GroupImage> carImages = carGroupImage.getCarImages();
						if(carImages!=null){
							total += carImages.size();
						}
					}
				}
				
				mProListinstroduceImageTotalView.setText(String.format(PROLIST_INSTRODUCE_IMAGE_TOTAL, String.valueOf(total)));
				if(mProListInstroduceLogoView!=null){
					mProListInstroduceLogoView.setClickable(!(total == 0));
				}
				mSmallLogoLayoutView.setVisibility(total==0 ? View.GONE:View.VISIBLE );
			}
		}
		

		CarPrice carPrice = proListIntroduce.getCarPrice();
		if(mProListInstroducePriceLabelView==null){
			mProListInstroducePriceLabelView = (TextView) findViewById(R.id.prolist_instroduce_price_label);
		}
		// Label and value keep their previous text when the price data or the relevant text is
		// missing.
		if(mProListInstroducePriceLabelView!=null && carPrice!=null && !StrUtil.isEmpty(carPrice.getTextBeforeCarPrice())){
			mProListInstroducePriceLabelView.setText(carPrice.getTextBeforeCarPrice()+":");
		}
		
		if(mProListInstroducePriceValueView==null){
			mProListInstroducePriceValueView = (TextView) findViewById(R.id.prolist_instroduce_price_value);
		}
		if(mProListInstroducePriceValueView !=null && carPrice!=null  && !StrUtil.isEmpty(carPrice.getCarPriceText())){
			mProListInstroducePriceValueView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
			mProListInstroducePriceValueView.getPaint().setAntiAlias(true);
			try{
				// The price text is read as a figure in units of ten thousand and multiplied out
				// before money formatting, e.g. "12.5" becomes 125000.0. Text that is not a number
				// is shown as is.
				mProListInstroducePriceValueView.setText(StrUtil.getMoneyType(String.valueOf(10000*Double.parseDouble(carPrice.getCarPriceText()))));
			}catch(NumberFormatException e){
				mProListInstroducePriceValueView.setText(carPrice.getCarPriceText());
			}
		}
		
		if(mProListInstroduceOilwearView==null){
			mProListInstroduceOilwearView = (TextView) findViewById(R.id.prolist_instroduce_oilwear);
		}
		if(mProListInstroduceOilwearView!=null){
			// A blank consumption value falls back to the default string resource inside the same
			// format.
			if(!StrUtil.isEmpty(proListIntroduce.getPerfZongHeYouHao())){
				mProListInstroduceOilwearView.setText(String.format(PROLIST_INSTRODUCE_OILWEAR, proListIntroduce.getPerfZongHeYouHao()));
			}else{
				mProListInstroduceOilwearView.setText(String.format(PROLIST_INSTRODUCE_OILWEAR, YXCarLoanApp.getAppContext().getString(R.string.prolist_oilwear_default)));
			}
		}

		
		if(mProListInstroduceEngineExhaustView==null){
			mProListInstroduceEngineExhaustView = (TextView) findViewById(R.id.prolist_instroduce_engine_exhaust);
		}
		if(mProListInstroduceEngineExhaustView!=null){
			mProListInstroduceEngineExhaustView.setText(String.format(PROLIST_INSTRODUCE_ENGINE_EXHUAST, proListIntroduce.getEngineExhaustForFloat()));
		}
		
		
		((RelativeLayout)findViewById(R.id.agency_view)).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				YXMobclickUtil.MobclickEvent(mParent, "finance_list_car");
				// Reads the captured argument, so it uses the data from the call that set this
				// listener; each updateData replaces the listener. Ids are narrowed to int, and
				// both price fields are null when price data is missing.
				CarPrice price = proListIntroduce.getCarPrice();
				Product4sParam param = new Product4sParam();
				param.setCategoryYearName(proListIntroduce.getCarYear());
				param.setAgenceName(proListIntroduce.getCarName());
				param.setDealerShortName(price != null ? price.getTextBeforeCarPrice() : null); 
				param.setSerialId((int)proListIntroduce.getCarSerialId());
				param.setAgencePrice(price != null ? price.getCarPriceText() : null); 
				param.setDealerId(String.valueOf(proListIntroduce.getDealerID())); 
				param.setCarId((int)proListIntroduce.getCarId());
				param.setBrandName(proListIntroduce.getCarSerialShowName()  );
				ProductAgenceActivity.openActivity(parent, param);
			}
		});
		
		((RelativeLayout)findViewById(R.id.param_config_view)).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				YXMobclickUtil.MobclickEvent(mParent, "finance_list_parameter");
				String url = proListIntroduce.getParametersUrl();
				// Beyond the analytics event, nothing happens when the parameter URL is blank. The
				// cast requires mParent to be a ProListActivity or null.
				if(!StrUtil.isEmpty(url)){
					ProListActivity activity = (ProListActivity)mParent;
					if(activity!=null){
						activity.addLoanToolBoxHanlder();
					}
					WebViewActivity.openWebView(parent,
							YXCarLoanApp.getAppContext().getString(R.string.prolist_param_config_title),
							url,
							true);
				}
			}
		});

	}
}
