/*
 * Builds the commercial-insurance section of the car cost calculator as a view holder over ten
 * insurance rows, a total-price header and a four-tab preset bar (all, economic, basic, custom).
 * The constructor has Dagger inject a presenter built around this view. Each row's numbers come
 * back through the view setters, which push InsuranceData into the matching widget. refreshView,
 * driven by HolderInfo.nakedCarPrice, hides the section, resets it, or recomputes every row and
 * shows it. Popups, checkbox changes and tab clicks go to the presenter, and refreshData pulls the
 * total from the presenter and passes it to an optional listener. The chosen amounts and their
 * popup positions live in paired fields that must stay in step with the preset lists.
 */
package com.cyderix.newcar.module.user.calculator.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.newcar.R;
import com.cyderix.newcar.common.model.BaseHolderInfo;
import com.cyderix.newcar.common.ui.BaseViewHolder;
import com.cyderix.newcar.common.ui.insurance.ClassifyItemPrice;
import com.cyderix.newcar.common.ui.insurance.Insurance;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.user.calculator.common.OptionPopupListener;
import com.cyderix.newcar.module.user.calculator.insurance.CommercialInsuranceHolderContract;
import com.cyderix.newcar.module.user.calculator.insurance.CommercialInsuranceHolderModule;
import com.cyderix.newcar.module.user.calculator.insurance.DaggerCommercialInsuranceHolderDeps;
import com.cyderix.newcar.module.user.calculator.insurance.InsuranceData;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 计算器商业保险
 */
public class CommercialInsuranceHolder extends BaseViewHolder<CommercialInsuranceHolder.HolderInfo>
        implements CommercialInsuranceHolderContract.ICommercialInsuranceHolderView {

    /**
     * 实现类
     */
    @Inject
    CommercialInsuranceHolderContract.ICommercialInsuranceHolderPresenter commercialInsuranceHolderPresenter;
    /**
     * 子项总和
     */
    @Bind(R.id.insurance_price)
    ClassifyItemPrice insurancePrice;
    /**
     * 一、第三方责任险（ 实际赔付+精神抚慰费赔付）
     */
    @Bind(R.id.insurance_one)
    Insurance insuranceOne;
    /**
     * 二、机动车损失险（ 实际损失进行保额内赔付）
     */
    @Bind(R.id.insurance_two)
    Insurance insuranceTwo;
    /**
     * 三、不计免赔险
     */
    @Bind(R.id.insurance_three)
    Insurance insuranceThree;
    /**
     * 四、车辆全车盗抢险
     */
    @Bind(R.id.insurance_four)
    Insurance insuranceFour;
    /**
     * 五、玻璃破碎险(可选)
     */
    @Bind(R.id.insurance_five)
    Insurance insuranceFive;
    /**
     * 六、自燃损失险
     */
    @Bind(R.id.insurance_six)
    Insurance insuranceSix;
    /**
     * 七、涉水（含挡水板）
     */
    @Bind(R.id.insurance_seven)
    Insurance insuranceSeven;
    /**
     * 八、车身划痕险(可选)
     */
    @Bind(R.id.insurance_eight)
    Insurance insuranceEight;
    /**
     * 九、司机责任险(可选)
     */
    @Bind(R.id.insurance_nine)
    Insurance insuranceNine;
    /**
     * 十、乘客责任险(可选)
     */
    @Bind(R.id.insurance_ten)
    Insurance insuranceTen;
    /**
     * 保险筛选栏布局
     */
    @Bind(R.id.insurance_option)
    LinearLayout insuranceOption;
    /**
     * 所有子项布局
     */
    @Bind(R.id.insurance_detail)
    LinearLayout insuranceDetail;
    /**
     * 全部保险栏
     */
    @Bind(R.id.all_insurance)
    TextView allInsurance;
    /**
     * 经济保险栏
     */
    @Bind(R.id.economic_insurance)
    TextView economicInsurance;
    /**
     * 基本保险栏
     */
    @Bind(R.id.basic_insurance)
    TextView basicInsurance;
    /**
     * 自定义保险栏
     */
    @Bind(R.id.custom_insurance)
    TextView customInsurance;

    /**
     * 保险筛选枚举变量：0,所有项都开启||1,已筛选 经济保险||2,已筛选 基本保险||3,已筛选 自定义/无
     */
    private int insuranceTabEnum = 0;
    /**
     * True once the default "all" tab has been applied after data arrived; refreshView sets it,
     * and initView and the negative-price reset clear it so the next valid price applies the
     * default tabs again.
     */
    private boolean isInit = false;

    /**
     * Optional receiver of the section total; both refreshData and refreshView check it for null,
     * so an unset listener is allowed.
     */
    private onDataChangeListener dataChangeListener;

    /**
     * Declared without an access modifier, so only classes in this package can implement it; the
     * int passed is the presenter's total, or 0 while the section is hidden.
     */
    interface onDataChangeListener {
        void getInsuranceData(int amount);
    }

    /**
     * The presenter field stays null until inject returns, so any use of it must come after this
     * Dagger chain; the module is handed this holder as the presenter's view.
     */
    public CommercialInsuranceHolder(BaseAppCompatActivity activity) {
        super(activity);
        DaggerCommercialInsuranceHolderDeps.builder()
                .commercialInsuranceHolderModule(new CommercialInsuranceHolderModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int initLayout() {
        // The @Bind fields above are resolved against views in this layout, so their ids must
        // exist in it.
        return R.layout.holder_commercial_insurance;
    }

    @Override
    protected void initView() {
        // Tapping the total header makes the presenter toggle both the item list and the tab bar.
        insurancePrice.setOnPriceClickListener(new ClassifyItemPrice.onPriceClickListener() {
            @Override
            public void onClick() {
                commercialInsuranceHolderPresenter.showOrHiddenInsuranceDetailAndOption();
            }
        });
        // Popups are shown only when the host is CalculatorActivity; under any other activity,
        // tapping this row does nothing.
        insuranceOne.setOnInsuranceClickListener(new Insurance.onInsuranceClickListener() {
            @Override
            public void onInsuranceClick() {
                if (mActivity instanceof CalculatorActivity) {
                    ((CalculatorActivity) mActivity).showOptionPopup(
                            insuranceOneArray, insuranceOneStatePosition, new OptionPopupListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Example: picking position 4 recomputes item one with the
                                    // seat count and "30万", then stores that label and index so
                                    // later full recalculations and the next popup use the same
                                    // choice.
                                    commercialInsuranceHolderPresenter.setThirdPartyLiabilityInsurance(
                                            mInfo.seating, insuranceOneArray.get(position));
                                    insuranceOneState = insuranceOneArray.get(position);
                                    insuranceOneStatePosition = position;
                                    //不计免赔险随第三方责任险额度重新计算
                                    commercialInsuranceHolderPresenter.setFreeOfRiskInsurance();
                                    // Runs after both presenter updates so the total includes the
                                    // new third-party figure and the recomputed deductible-waiver
                                    // figure.
                                    refreshData();
                                }
                            });
                }
            }
        });
        insuranceFive.setOnInsuranceClickListener(new Insurance.onInsuranceClickListener() {
            @Override
            public void onInsuranceClick() {
                if (mActivity instanceof CalculatorActivity) {
                    ((CalculatorActivity) mActivity).showOptionPopup(
                            insuranceFiveArray, insuranceFiveStatePosition, new OptionPopupListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // The list order is reversed against the state code: position
                                    // 0 ("进口") becomes state 1 and position 1 ("国产") becomes state
                                    // 0, which is the value initAllInsuranceItem passes back to
                                    // the presenter.
                                    if (position == 0) {
                                        commercialInsuranceHolderPresenter.setGlassBreakageInsurance(
                                                mInfo.nakedCarPrice, 1);
                                        insuranceFiveState = 1;
                                    } else {
                                        commercialInsuranceHolderPresenter.setGlassBreakageInsurance(
                                                mInfo.nakedCarPrice, 0);
                                        insuranceFiveState = 0;
                                    }
                                    insuranceFiveStatePosition = position;
                                    refreshData();
                                }
                            });
                }
            }
        });
        insuranceEight.setOnInsuranceClickListener(new Insurance.onInsuranceClickListener() {
            @Override
            public void onInsuranceClick() {
                if (mActivity instanceof CalculatorActivity) {
                    ((CalculatorActivity) mActivity).showOptionPopup(
                            insuranceEightArray, insuranceEightStatePosition, new OptionPopupListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Scratch cover depends on the naked car price and the chosen
                                    // label, for example "1万" at position 2. The index is stored
                                    // after refreshData, which does not read it, so the total is
                                    // unaffected by that order.
                                    commercialInsuranceHolderPresenter.setBodyScratchInsurance(mInfo.nakedCarPrice
                                            , insuranceEightArray.get(position));
                                    insuranceEightState = insuranceEightArray.get(position);
                                    refreshData();
                                    insuranceEightStatePosition = position;
                                }
                            });
                }
            }
        });
        insuranceNine.setOnInsuranceClickListener(new Insurance.onInsuranceClickListener() {
            @Override
            public void onInsuranceClick() {
                if (mActivity instanceof CalculatorActivity) {
                    ((CalculatorActivity) mActivity).showOptionPopup(
                            insuranceNineArray, insuranceNineStatePosition, new OptionPopupListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Driver liability is computed from the chosen amount label
                                    // only, without the car price or seat count.
                                    commercialInsuranceHolderPresenter.setDriverLiabilityInsurance(
                                            insuranceNineArray.get(position));
                                    insuranceNineState = insuranceNineArray.get(position);
                                    refreshData();
                                    insuranceNineStatePosition = position;

                                }
                            });
                }
            }
        });
        insuranceTen.setOnInsuranceClickListener(new Insurance.onInsuranceClickListener() {
            @Override
            public void onInsuranceClick() {
                if (mActivity instanceof CalculatorActivity) {
                    ((CalculatorActivity) mActivity).showOptionPopup(
                            insuranceTenArray, insuranceTenStatePosition, new OptionPopupListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Passenger liability takes only the amount label, like driver
                                    // liability; its preset list is identical to item nine's.
                                    commercialInsuranceHolderPresenter.setPassengerLiabilityInsurance(
                                            insuranceTenArray.get(position));
                                    insuranceTenState = insuranceTenArray.get(position);
                                    refreshData();
                                    insuranceTenStatePosition = position;
                                }
                            });
                }
            }
        });
        //将第1项-第10项保险选项-状态变化-通知给Presenter
        insuranceOne.setOnInsuranceChangeListener(new Insurance.onInsuranceChangeListener() {
            @Override
            public void onInsuranceChange(boolean isChecked) {
                // Each row reports its item number, 1 to 10, which is the same numbering
                // toCustomInsurance uses for the preset membership checks.
                commercialInsuranceHolderPresenter.changeDataState(1, isChecked);
                toCustomInsurance(1, isChecked);
            }
        });
        insuranceTwo.setOnInsuranceChangeListener(new Insurance.onInsuranceChangeListener() {
            @Override
            public void onInsuranceChange(boolean isChecked) {
                commercialInsuranceHolderPresenter.changeDataState(2, isChecked);
                toCustomInsurance(2, isChecked);
            }
        });
        insuranceThree.setOnInsuranceChangeListener(new Insurance.onInsuranceChangeListener() {
            @Override
            public void onInsuranceChange(boolean isChecked) {
                commercialInsuranceHolderPresenter.changeDataState(3, isChecked);
                toCustomInsurance(3, isChecked);
            }
        });
        insuranceFour.setOnInsuranceChangeListener(new Insurance.onInsuranceChangeListener() {
            @Override
            public void onInsuranceChange(boolean isChecked) {
                commercialInsuranceHolderPresenter.changeDataState(4, isChecked);
                toCustomInsurance(4, isChecked);
            }
        });
        insuranceFive.setOnInsuranceChangeListener(new Insurance.onInsuranceChangeListener() {
            @Override
            public void onInsuranceChange(boolean isChecked) {
                commercialInsuranceHolderPresenter.changeDataState(5, isChecked);
                toCustomInsurance(5, isChecked);
            }
        });
        insuranceSix.setOnInsuranceChangeListener(new Insurance.onInsuranceChangeListener() {
            @Override
            public void onInsuranceChange(boolean isChecked) {
                commercialInsuranceHolderPresenter.changeDataState(6, isChecked);
                toCustomInsurance(6, isChecked);
            }
        });
        insuranceSeven.setOnInsuranceChangeListener(new Insurance.onInsuranceChangeListener() {
            @Override
            public void onInsuranceChange(boolean isChecked) {
                commercialInsuranceHolderPresenter.changeDataState(7, isChecked);
                toCustomInsurance(7, isChecked);
            }
        });
        insuranceEight.setOnInsuranceChangeListener(new Insurance.onInsuranceChangeListener() {
            @Override
            public void onInsuranceChange(boolean isChecked) {
                commercialInsuranceHolderPresenter.changeDataState(8, isChecked);
                toCustomInsurance(8, isChecked);
            }
        });
        insuranceNine.setOnInsuranceChangeListener(new Insurance.onInsuranceChangeListener() {
            @Override
            public void onInsuranceChange(boolean isChecked) {
                commercialInsuranceHolderPresenter.changeDataState(9, isChecked);
                toCustomInsurance(9, isChecked);
            }
        });
        insuranceTen.setOnInsuranceChangeListener(new Insurance.onInsuranceChangeListener() {
            @Override
            public void onInsuranceChange(boolean isChecked) {
                commercialInsuranceHolderPresenter.changeDataState(10, isChecked);
                toCustomInsurance(10, isChecked);
            }
        });
        // Setting this after the listeners are attached ensures no earlier default survives a
        // rebuilt view.
        isInit = false;
    }

    /**
     * Recomputes all ten rows in item order from mInfo and the stored choices. The deductible
     * waiver is set after the third-party item, matching the popup handler, so it uses the current
     * third-party figure. This method does not call refreshData, so the header total is not
     * updated here.
     */
    private void initAllInsuranceItem() {
        commercialInsuranceHolderPresenter.setThirdPartyLiabilityInsurance(mInfo.seating, insuranceOneState);
        commercialInsuranceHolderPresenter.setMotorVehicleLossInsurance(mInfo.nakedCarPrice);
        commercialInsuranceHolderPresenter.setFreeOfRiskInsurance();
        commercialInsuranceHolderPresenter.setFullCarTheftInsurance(mInfo.nakedCarPrice);
        commercialInsuranceHolderPresenter.setGlassBreakageInsurance(mInfo.nakedCarPrice, insuranceFiveState);
        commercialInsuranceHolderPresenter.setSpontaneousCombustionLossInsurance(mInfo.nakedCarPrice);
        commercialInsuranceHolderPresenter.setWadingRisksInsurance();
        commercialInsuranceHolderPresenter.setBodyScratchInsurance(mInfo.nakedCarPrice, insuranceEightState);
        commercialInsuranceHolderPresenter.setDriverLiabilityInsurance(insuranceNineState);
        commercialInsuranceHolderPresenter.setPassengerLiabilityInsurance(insuranceTenState);
    }


    /**
     * 底端筛选栏点击-交给Presenter处理
     */
    @OnClick({R.id.all_insurance, R.id.economic_insurance, R.id.basic_insurance, R.id.custom_insurance})
    public void insuranceOption(View view) {
        // The clicked tab's resource id is passed unchanged; this method does not change the tab
        // bar itself.
        commercialInsuranceHolderPresenter.selectInsurance(view.getId());
    }

    //全部保险栏开启
    @Override
    public void selectAllInsurance() {
        // The disabled tab is the active one: Android does not deliver clicks to a disabled view,
        // and the other three remain clickable. The enum is set before the rows are checked, so
        // any resulting change callback is judged against the new preset, and in case 0 checking a
        // row never switches to custom.
        insuranceTabEnum = 0;
        allInsurance.setEnabled(false);
        economicInsurance.setEnabled(true);
        basicInsurance.setEnabled(true);
        customInsurance.setEnabled(true);
        insuranceOne.setChecked(true);
        insuranceTwo.setChecked(true);
        insuranceThree.setChecked(true);
        insuranceFour.setChecked(true);
        insuranceFive.setChecked(true);
        insuranceSix.setChecked(true);
        insuranceSeven.setChecked(true);
        insuranceEight.setChecked(true);
        insuranceNine.setChecked(true);
        insuranceTen.setChecked(true);
    }

    //经济保险栏开启
    @Override
    public void selectEconomicInsurance() {
        // The enum is written before unchecking. If unchecking items 1–3, 9 and 10 triggers the
        // custom switch, the setEnabled calls that follow overwrite it. Rechecking exactly those
        // five rows matches the economic set in toCustomInsurance, so no switch occurs.
        insuranceTabEnum = 1;
        //全部复选框设置为未选中
        uncheckedAllInsurance();
        allInsurance.setEnabled(true);
        economicInsurance.setEnabled(false);
        basicInsurance.setEnabled(true);
        customInsurance.setEnabled(true);
        insuranceOne.setChecked(true);
        insuranceTwo.setChecked(true);
        insuranceThree.setChecked(true);
        insuranceNine.setChecked(true);
        insuranceTen.setChecked(true);
    }

    //基本保险栏开启
    @Override
    public void selectBasicInsurance() {
        // Follows the same order as the economic preset, but leaves only items 1 to 3 checked,
        // which is the set that case 2 of toCustomInsurance treats as the basic preset.
        insuranceTabEnum = 2;
        //全部复选框设置为未选中
        uncheckedAllInsurance();
        allInsurance.setEnabled(true);
        economicInsurance.setEnabled(true);
        basicInsurance.setEnabled(false);
        customInsurance.setEnabled(true);
        insuranceOne.setChecked(true);
        insuranceTwo.setChecked(true);
        insuranceThree.setChecked(true);
    }

    //自定义保险栏开启
    @Override
    public void selectCustomInsurance() {
        // Every row is left unchecked and none is rechecked, so the custom tab starts with an
        // empty selection.
        insuranceTabEnum = 3;
        //全部复选框设置为未选中
        uncheckedAllInsurance();
        allInsurance.setEnabled(true);
        economicInsurance.setEnabled(true);
        basicInsurance.setEnabled(true);
        customInsurance.setEnabled(false);

    }

    //底部筛选栏-隐藏
    @Override
    public void hiddenInsuranceOption() {
        // The tab bar and the item list are shown and hidden separately; only the presenter
        // decides which of these four methods to call.
        insuranceOption.setVisibility(View.GONE);
    }

    //底部筛选栏-展示
    @Override
    public void showInsuranceOption() {
        insuranceOption.setVisibility(View.VISIBLE);
    }

    //底部详情-隐藏
    @Override
    public void hiddenInsuranceDetail() {
        insuranceDetail.setVisibility(View.GONE);
    }

    //底部详情-展示
    @Override
    public void showInsuranceDetail() {
        insuranceDetail.setVisibility(View.VISIBLE);
    }

    //切换成自定义保险
    private void toCustomInsurance() {
        // Changes only the tabs' enabled states; insuranceTabEnum keeps the earlier preset value,
        // so later checkbox changes are still compared against that preset.
        allInsurance.setEnabled(true);
        economicInsurance.setEnabled(true);
        basicInsurance.setEnabled(true);
        customInsurance.setEnabled(false);
    }

    //切换成自定义保险----勾选复选框事件
    private void toCustomInsurance(int position, boolean isChecked) {
        // A checkbox change switches to custom only when it departs from the active preset.
        // Example: with economic active (1), checking item 4 or unchecking item 9 switches the
        // tab. Value 3 has no case, so nothing happens while custom is active.
        switch (insuranceTabEnum) {
            case 0://全部开启：勾选，则不设置，不勾选，设置为自定义
                if (!isChecked) {
                    toCustomInsurance();
                }
                break;
            case 1://1,已筛选 经济保险
                if (position == 1 || position == 2 || position == 3 || position == 9 || position == 10) {
                    if (!isChecked) {
                        toCustomInsurance();
                    }
                }
                if (position == 4 || position == 5 || position == 6 || position == 7 || position == 8) {
                    if (isChecked) {
                        toCustomInsurance();
                    }
                }
                break;
            case 2://2,已筛选 基本保险
                if (position == 1 || position == 2 || position == 3) {
                    if (!isChecked) {
                        toCustomInsurance();
                    }
                }
                if (position == 4 || position == 5 || position == 6 ||
                        position == 7 || position == 8 || position == 9 || position == 10) {
                    if (isChecked) {
                        toCustomInsurance();
                    }
                }
                break;
        }
    }

    //全部保险复选框设置为未选中
    private void uncheckedAllInsurance() {
        // Each setChecked(false) may report back through the row's change listener, which is why
        // callers set insuranceTabEnum before calling this.
        insuranceOne.setChecked(false);
        insuranceTwo.setChecked(false);
        insuranceThree.setChecked(false);
        insuranceFour.setChecked(false);
        insuranceFive.setChecked(false);
        insuranceSix.setChecked(false);
        insuranceSeven.setChecked(false);
        insuranceEight.setChecked(false);
        insuranceNine.setChecked(false);
        insuranceTen.setChecked(false);
    }

    //刷新总价并通知监听者
    @Override
    public void refreshData() {
        // The total comes from the presenter, not from summing widgets here; it is written to the
        // header first and then forwarded if a listener exists.
        int amount = commercialInsuranceHolderPresenter.getTotalPrice();
        insurancePrice.setTotalPrice(amount);
        if (dataChangeListener != null) {
            dataChangeListener.getInsuranceData(amount);
        }
    }

    //一、第三方责任险（ 实际赔付+精神抚慰费赔付）
    @Override
    public void setThirdPartyLiabilityInsurance(InsuranceData insuranceData) {
        // This and the nine setters below only route presenter-computed data to the widget for the
        // same item number; they perform no calculation.
        insuranceOne.setData(insuranceData);
    }

    //二、机动车损失险（ 实际损失进行保额内赔付）
    @Override
    public void setMotorVehicleLossInsurance(InsuranceData insuranceData) {
        insuranceTwo.setData(insuranceData);
    }

    //三、不计免赔险
    @Override
    public void setFreeOfRiskInsurance(InsuranceData insuranceData) {
        insuranceThree.setData(insuranceData);
    }

    //四、车辆全车盗抢险
    @Override
    public void setFullCarTheftInsurance(InsuranceData insuranceData) {
        insuranceFour.setData(insuranceData);
    }

    //五、玻璃破碎险(可选)
    @Override
    public void setGlassBreakageInsurance(InsuranceData insuranceData) {
        insuranceFive.setData(insuranceData);
    }

    //六、自燃损失险
    @Override
    public void setSpontaneousCombustionLossInsurance(InsuranceData insuranceData) {
        insuranceSix.setData(insuranceData);
    }

    //七、涉水（含挡水板）
    @Override
    public void setWadingRisksInsurance(InsuranceData insuranceData) {
        insuranceSeven.setData(insuranceData);
    }

    //八、车身划痕险(可选)
    @Override
    public void setBodyScratchInsurance(InsuranceData insuranceData) {
        insuranceEight.setData(insuranceData);
    }

    //九、司机责任险(可选)
    @Override
    public void setDriverLiabilityInsurance(InsuranceData insuranceData) {
        insuranceNine.setData(insuranceData);
    }

    //十、乘客责任险(可选)
    @Override
    public void setPassengerLiabilityInsurance(InsuranceData insuranceData) {
        insuranceTen.setData(insuranceData);
    }

    //当第三方责任险-选择项改变的时候：保存了-当前预设数组中的第几项
    private int insuranceOneStatePosition = 3;
    //当玻璃破碎险-选择项改变的时候：保存了-当前预设数组中的第几项
    private int insuranceFiveStatePosition = 1;
    //当车身划痕险-选择项改变的时候：保存了-当前预设数组中的第几项
    private int insuranceEightStatePosition = 1;
    //当司机责任险-选择项改变的时候：保存了-当前预设数组中的第几项
    private int insuranceNineStatePosition = 1;
    //当乘客责任险-选择项改变的时候：保存了-当前预设数组中的第几项
    private int insuranceTenStatePosition = 1;
    //一、第三方责任险（ 实际赔付+精神抚慰费赔付）当前选择项
    private String insuranceOneState = "20万";

    //五、玻璃破碎险(可选)
    //1:进口 ||0:国产
    private int insuranceFiveState = 0;
    //八、车身划痕险(可选)
    private String insuranceEightState = "5千";
    //九、司机责任险(可选)
    private String insuranceNineState = "2万";
    //十、乘客责任险(可选)
    private String insuranceTenState = "2万";
    /**
     * 预设数值
     */
    //一、第三方责任险（ 实际赔付+精神抚慰费赔付）预设数组
    private ArrayList<String> insuranceOneArray = new ArrayList<String>() {
        {
            // Entries are display labels, passed as-is to the presenter; a popup position indexes
            // into this list.
            add("5万");
            add("10万");
            add("15万");
            // Index 3, the default insuranceOneStatePosition, matching the default label "20万";
            // the refreshView reset restores both.
            add("20万");
            add("30万");
            add("50万");
            add("100万");
        }
    };
    //五、玻璃破碎险(可选)预设数组
    private ArrayList<String> insuranceFiveArray = new ArrayList<String>() {
        {
            // Index 0 maps to glass state 1 in the popup handler.
            add("进口");
            // Index 1 is the default position and maps to state 0, the default insuranceFiveState.
            add("国产");
        }
    };
    //八、车身划痕险(可选)预设数组
    private ArrayList<String> insuranceEightArray = new ArrayList<String>() {
        {
            add("2千");
            // Index 1, the default scratch position, matching the default label "5千".
            add("5千");
            add("1万");
            add("2万");
        }
    };
    //九、司机责任险(可选)预设数组
    private ArrayList<String> insuranceNineArray = new ArrayList<String>() {
        {
            add("1万");
            // Index 1, the default driver-liability position, matching the default label "2万".
            add("2万");
            add("3万");
            add("4万");
            add("5万");
        }
    };
    //十、乘客责任险(可选)预设数组
    private ArrayList<String> insuranceTenArray = new ArrayList<String>() {
        {
            add("1万");
            // Index 1, the default passenger-liability position, matching the default label "2万".
            add("2万");
            add("3万");
            add("4万");
            add("5万");
        }
    };

    //根据裸车价显示或隐藏，裸车价为负时恢复默认状态
    @Override
    public void refreshView() {
        // A price of 0 only hides the section and reports a total of 0, keeping the user's
        // choices. A negative price also restores every default choice and has the presenter reset
        // the list and tab bar. A positive price recomputes all rows but does not call refreshData
        // itself.
        if (mInfo.nakedCarPrice <= 0) {
            //无裸车价不显示
            hideSelfParent();
            if (dataChangeListener != null) {
                dataChangeListener.getInsuranceData(0);
            }
            if (mInfo.nakedCarPrice < 0) {//清空数据
                // Cleared so the next positive price reapplies the "all" tab to the freshly reset
                // choices.
                isInit = false;
                insuranceOneState = "20万";
                insuranceEightState = "5千";
                insuranceNineState = "2万";
                insuranceTenState = "2万";
                insuranceFiveState = 0;
                insuranceOneStatePosition = 3;
                insuranceFiveStatePosition = 1;
                insuranceEightStatePosition = 1;
                insuranceNineStatePosition = 1;
                insuranceTenStatePosition = 1;
                // Only this negative-price path resets the presenter's list and tab-bar state; a
                // zero price leaves it as it was.
                commercialInsuranceHolderPresenter.resetInsuranceDetailAndOption();
            }
        } else {
            //有裸车价可以显示,初始化各个保险项数据
            initAllInsuranceItem();
            //如果未初始化过，则默认显示全部按钮
            if (!isInit) {
                //点击全部保险
                selectAllInsurance();
                // After the first positive price, later price changes recompute the rows but keep
                // the user's tab and checkbox choices.
                isInit = true;
            }
            // The section is shown only after every row has been filled from the current price.
            showSelfParent();
        }
    }

    public void setOnDataChangeListener(onDataChangeListener dataChangeListener) {
        // Replaces any earlier listener; null is accepted and simply stops notifications.
        this.dataChangeListener = dataChangeListener;
    }

    /**
     * Carries the inputs read through mInfo: seating feeds only the third-party item, while
     * nakedCarPrice feeds the price-based items and decides visibility in refreshView.
     */
    public static class HolderInfo extends BaseHolderInfo {
        private static final long serialVersionUID = 1L;
        public int seating;//车辆座位数
        public int nakedCarPrice;//裸车价
    }
}
