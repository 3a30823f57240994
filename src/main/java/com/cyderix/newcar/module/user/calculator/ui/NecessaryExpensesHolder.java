/*
 * Works out and displays the running total of a car's mandatory purchase costs. The total is a 10%
 * tax derived from the car price, plus a chosen compulsory-insurance amount, a displacement-banded
 * vehicle tax and a user-typed fee. Every change re-sums the four parts, writes the total label
 * and, when a listener is set, reports the new total. Popup choices and the fee watcher are wired
 * once in initView. refreshView later applies the bound HolderInfo: it resets, hides or picks the
 * tax band from displacement and recomputes the tax. The expandable detail panel is opened and
 * closed through the presenter's callbacks.
 */
package com.cyderix.newcar.module.user.calculator.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.newcar.R;
import com.cyderix.newcar.common.model.BaseHolderInfo;
import com.cyderix.newcar.common.ui.BaseViewHolder;
import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.module.user.calculator.common.OptionPopupListener;
import com.cyderix.newcar.module.user.calculator.necessary.NecessaryExpensesHolderContract;
import com.cyderix.newcar.module.user.calculator.necessary.NecessaryExpensesHolderPresenter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The invariant kept across all handlers is total = nakedCarPrice + currentCompulsory +
 * currentVehicles + currentCard. Each handler that changes one part rewrites
 * tv_necessary_expenses_price and, when a listener is set, calls getNecessaryPrice with that same
 * sum.
 */
public class NecessaryExpensesHolder extends BaseViewHolder<NecessaryExpensesHolder.HolderInfo> implements NecessaryExpensesHolderContract.NecessaryExpensesHolderView {
    @Bind(R.id.rl_necessary_expenses)
    RelativeLayout rl_necessary_expenses;//收起详情

    @Bind(R.id.tv_necessary_expenses_price)
    TextView tv_necessary_expenses_price;//合计

    @Bind(R.id.tv_necessary_expenses_spring)
    TextView tv_necessary_expenses_spring;//详细

    @Bind(R.id.iv_necessary_expenses_arrow)
    ImageView iv_necessary_expenses_arrow;//箭头

    @Bind(R.id.ll_necessary)
    LinearLayout ll_necessary;//详情

    @Bind(R.id.tv_price)
    TextView tv_price;//购置税

    @Bind(R.id.ll_purchase)
    LinearLayout ll_purchase;

    @Bind(R.id.ll_compulsory)
    LinearLayout ll_compulsory;//交强险布局

    @Bind(R.id.tv_compulsory)
    TextView tv_compulsory;//交强险价格

    @Bind(R.id.ll_vehicles)
    LinearLayout ll_vehicles;//车船税布局

    @Bind(R.id.tv_vehicles)
    TextView tv_vehicles;//车船税价格

    @Bind(R.id.ll_card)
    LinearLayout ll_card;//上牌费

    @Bind(R.id.et_card)
    EditText et_card;//上牌费

    /**
     * Holds the computed tax, not the car price. refreshView sets it from
     * HolderInfo.nakedCarPrice, and it stays 0 until the first refresh with a positive price.
     */
    private int nakedCarPrice;

    /**
     * Created in initView, so the header click and refreshView's reset branch both need initView
     * to have run first.
     */
    private NecessaryExpensesHolderContract.NecessaryExpensesHolderPresenter presenter;
    /**
     * These three amounts are the parts the total is built from. Their starting values (950, 480,
     * 500) match the default popup positions below, giving 930 before any tax or user input.
     */
    public int currentCompulsory = COMPULSORY_0;//交强险
    private int currentVehicles = VEHICLES_2;//车船税
    private int currentCard = CARD_DEFAULT;//上牌费
    /**
     * Insurance amounts, indexed to match insuranceItems: popup position 0 selects COMPULSORY_0
     * and position 1 selects COMPULSORY_1.
     */
    public static final int COMPULSORY_0 = 950;//6座以下
    public static final int COMPULSORY_1 = 1100;//6座以上
    public static final int CARD_DEFAULT = 500;//默认上牌费
    /**
     * Optional. Every notification site checks it for null, so totals are still shown on screen
     * when it is unset.
     */
    private OnNecessaryDataChangeListener dataChangeListener;
    /**
     * Scratch copy of the fee text, used only inside afterTextChanged to strip a leading zero.
     */
    private String mStr = "";
    /**
     * Tax amounts for the seven displacement bands, in the same order as vehiclesItems. Popup
     * position n and refreshView's n-th band both select VEHICLES_n.
     */
    public static final int VEHICLES_0 = 300;//1.0L含及以下:300;
    public static final int VEHICLES_1 = 420;//1.0~1.6L:420;
    public static final int VEHICLES_2 = 480;//1.6~2.0L:480;
    public static final int VEHICLES_3 = 900;//2.0~2.5L:900;
    public static final int VEHICLES_4 = 1920;//2.5~3.0L:1920;
    public static final int VEHICLES_5 = 3480;//3.0~4.0L:3480;
    public static final int VEHICLES_6 = 5280;//4.0以上:5280;

    /**
     * Currently selected popup rows, passed to showOptionPopup so it opens on the active choice.
     * They must stay in step with currentCompulsory and currentVehicles: 0 goes with 950, and 2
     * goes with 480.
     */
    private int compulsoryPosition = 0;
    private int vehiclesPosition = 2;
    /**
     * Static, so the label lists are built once and shared by every holder instance.
     */
    private static List<String> vehiclesItems = new ArrayList<>();
    private static List<String> insuranceItems;
    NumberFormat nf;

    static {
        // Seven labels whose positions 0 to 6 line up with VEHICLES_0 to VEHICLES_6 and with the
        // seven cases in the vehicles popup switch.
        vehiclesItems.add("1.0L(含以下)");
        vehiclesItems.add("1.0-1.6L(含)");
        vehiclesItems.add("1.6-2.0L(含)");
        vehiclesItems.add("2.0-2.5L(含)");
        vehiclesItems.add("2.5-3.0L");
        vehiclesItems.add("3.0-4.0L");
        vehiclesItems.add("4.0以上");

        // Two labels whose positions line up with COMPULSORY_0 and COMPULSORY_1.
        insuranceItems = new ArrayList<>();
        insuranceItems.add("家用6座以下");
        insuranceItems.add("家用6座以上");
    }

    public NecessaryExpensesHolder(BaseAppCompatActivity context) {
        super(context);
    }

    @Override
    protected int initLayout() {
        return R.layout.holder_necessary_expenses;
    }

    /**
     * Everything wired here reads the shared amounts at event time, so later changes from
     * refreshView are seen by the listeners without re-wiring.
     */
    @Override
    protected void initView() {
        presenter = new NecessaryExpensesHolderPresenter(this);
        // A default DecimalFormat groups thousands by the default locale, so 11930 shows as
        // "11,930" under an English or Chinese locale.
        nf = new DecimalFormat();
        // The header tap is handed to the presenter. The detail panel then changes through the
        // showNecessaryExpenses and hiddenNecessaryExpenses view callbacks.
        rl_necessary_expenses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showOrHiddenNecessaryExpensesDetailAndOption();
            }
        });
        ll_compulsory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The option popup is provided only by CalculatorActivity. In any other host
                // activity, tapping the row does nothing.
                if (mActivity instanceof CalculatorActivity) {
                    final CalculatorActivity calculatorActivity = (CalculatorActivity) mActivity;
                    calculatorActivity.showOptionPopup(insuranceItems, compulsoryPosition, new OptionPopupListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The position is stored before the amount so the popup reopens on
                            // this row. For example, with a tax of 10000, picking position 1 gives
                            // 10000 + 1100 + 480 + 500 = 12080.
                            switch (position) {
                                case 0:
                                    compulsoryPosition = position;
                                    tv_compulsory.setText(nf.format(COMPULSORY_0));
                                    currentCompulsory = COMPULSORY_0;
                                    tv_necessary_expenses_price.setText(nf.format((nakedCarPrice + currentCompulsory + currentVehicles + currentCard)));
                                    if (dataChangeListener != null) {
                                        dataChangeListener.getNecessaryPrice(nakedCarPrice + currentCompulsory + currentVehicles + currentCard);
                                        // Only the insurance choice also reports getNecessaryType,
                                        // and it passes the amount (950 or 1100), not the popup
                                        // position.
                                        dataChangeListener.getNecessaryType(currentCompulsory);
                                    }
                                    break;

                                case 1:
                                    compulsoryPosition = position;
                                    tv_compulsory.setText(nf.format(COMPULSORY_1));
                                    currentCompulsory = COMPULSORY_1;
                                    tv_necessary_expenses_price.setText(nf.format((nakedCarPrice + currentCompulsory + currentVehicles + currentCard)));
                                    if (dataChangeListener != null) {
                                        dataChangeListener.getNecessaryPrice(nakedCarPrice + currentCompulsory + currentVehicles + currentCard);
                                        dataChangeListener.getNecessaryType(currentCompulsory);
                                    }
                                    break;

                                // Any position other than 0 or 1 leaves all state and labels
                                // unchanged.
                                default:
                                    break;
                            }
                        }
                    });
                }
            }
        });

        // Follows the same pattern as the insurance row, but over seven bands, and it reports only
        // the new total.
        ll_vehicles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity instanceof CalculatorActivity) {
                    final CalculatorActivity calculatorActivity = (CalculatorActivity) mActivity;
                    calculatorActivity.showOptionPopup(vehiclesItems, vehiclesPosition, new OptionPopupListener() {
                        @Override
                        public void onItemClick(int position) {
                            // There is no default case, so a position outside 0 to 6 changes
                            // nothing. For example, with a tax of 10000, picking position 4 gives
                            // 10000 + 950 + 1920 + 500 = 13370.
                            switch (position) {
                                case 0:
                                    vehiclesPosition = position;
                                    tv_vehicles.setText(nf.format(VEHICLES_0));
                                    currentVehicles = VEHICLES_0;
                                    tv_necessary_expenses_price.setText(nf.format(nakedCarPrice + currentCompulsory + currentVehicles + currentCard));
                                    if (dataChangeListener != null) {
                                        dataChangeListener.getNecessaryPrice(nakedCarPrice + currentCompulsory + currentVehicles + currentCard);
                                    }
                                    break;
                                case 1:
                                    vehiclesPosition = position;
                                    tv_vehicles.setText(nf.format(VEHICLES_1));
                                    currentVehicles = VEHICLES_1;
                                    tv_necessary_expenses_price.setText(nf.format(nakedCarPrice + currentCompulsory + currentVehicles + currentCard));
                                    if (dataChangeListener != null) {
                                        dataChangeListener.getNecessaryPrice(nakedCarPrice + currentCompulsory + currentVehicles + currentCard);
                                    }
                                    break;
                                case 2:
                                    vehiclesPosition = position;
                                    tv_vehicles.setText(nf.format(VEHICLES_2));
                                    currentVehicles = VEHICLES_2;
                                    tv_necessary_expenses_price.setText(nf.format(nakedCarPrice + currentCompulsory + currentVehicles + currentCard));
                                    if (dataChangeListener != null) {
                                        dataChangeListener.getNecessaryPrice(nakedCarPrice + currentCompulsory + currentVehicles + currentCard);
                                    }
                                    break;
                                case 3:
                                    vehiclesPosition = position;
                                    tv_vehicles.setText(nf.format(VEHICLES_3));
                                    currentVehicles = VEHICLES_3;
                                    tv_necessary_expenses_price.setText(nf.format(nakedCarPrice + currentCompulsory + currentVehicles + currentCard));
                                    if (dataChangeListener != null) {
                                        dataChangeListener.getNecessaryPrice(nakedCarPrice + currentCompulsory + currentVehicles + currentCard);
                                    }
                                    break;
                                case 4:
                                    vehiclesPosition = position;
                                    tv_vehicles.setText(nf.format(VEHICLES_4));
                                    currentVehicles = VEHICLES_4;
                                    tv_necessary_expenses_price.setText(nf.format(nakedCarPrice + currentCompulsory + currentVehicles + currentCard));
                                    if (dataChangeListener != null) {
                                        dataChangeListener.getNecessaryPrice(nakedCarPrice + currentCompulsory + currentVehicles + currentCard);
                                    }
                                    break;
                                case 5:
                                    vehiclesPosition = position;
                                    tv_vehicles.setText(nf.format(VEHICLES_5));
                                    currentVehicles = VEHICLES_5;
                                    tv_necessary_expenses_price.setText(nf.format(nakedCarPrice + currentCompulsory + currentVehicles + currentCard));
                                    if (dataChangeListener != null) {
                                        dataChangeListener.getNecessaryPrice(nakedCarPrice + currentCompulsory + currentVehicles + currentCard);
                                    }
                                    break;
                                case 6:
                                    vehiclesPosition = position;
                                    tv_vehicles.setText(nf.format(VEHICLES_6));
                                    currentVehicles = VEHICLES_6;
                                    tv_necessary_expenses_price.setText(nf.format(nakedCarPrice + currentCompulsory + currentVehicles + currentCard));
                                    if (dataChangeListener != null) {
                                        dataChangeListener.getNecessaryPrice(nakedCarPrice + currentCompulsory + currentVehicles + currentCard);
                                    }
                                    break;
                            }

                        }
                    });
                }
            }
        });

        // Only afterTextChanged does work. It runs on every edit, including the programmatic
        // setText calls made here and in refreshView.
        et_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mStr = s.toString();
                // Drops a leading zero when the text is exactly two characters, so typing "05"
                // becomes "5". Longer strings like "050" are not touched.
                if (!TextUtils.isEmpty(mStr) && 2 == mStr.length() && mStr.startsWith("0")) {
                    StringBuffer sb = new StringBuffer(mStr);
                    mStr = sb.substring(1, 2).toString();
                    // setText re-enters this watcher with "5". That inner pass updates the fee and
                    // total before the outer pass continues. The cursor is then moved to the end
                    // because setText resets the selection.
                    et_card.setText(mStr);
                    et_card.setSelection(mStr.length());
                }

                // Reads s again rather than mStr, so the outer pass still parses the text it was
                // called with. "05" and "5" both parse to 5.
                String str = s.toString();
                if (!TextUtils.isEmpty(str)) {
                    // parseInt throws NumberFormatException for text that is not a plain int, such
                    // as "1.5" or a value above 2147483647.
                    currentCard = Integer.parseInt(s.toString());
                    tv_necessary_expenses_price.setText(nf.format(nakedCarPrice + currentCompulsory + currentVehicles + currentCard));
                    if (dataChangeListener != null) {
                        dataChangeListener.getNecessaryPrice(nakedCarPrice + currentCompulsory + currentVehicles + currentCard);
                    }
                } else {
                    // Cleared text counts as a fee of 0 rather than falling back to CARD_DEFAULT.
                    // For example, with a tax of 10000, the total becomes 10000 + 950 + 480 =
                    // 11430.
                    currentCard = 0;
                    tv_necessary_expenses_price.setText(nf.format(nakedCarPrice + currentCompulsory + currentVehicles + currentCard));
                    if (dataChangeListener != null) {
                        dataChangeListener.getNecessaryPrice(nakedCarPrice + currentCompulsory + currentVehicles + currentCard);
                    }
                }
            }
        });
    }

    /**
     * 刷新必要花费视图
     */
    @Override
    public void refreshView() {
        // A price of -1 means reset. Popup selections, insurance and vehicle tax go back to
        // defaults, the fee text is set to "500", the panel collapses and the holder is hidden.
        // The field nakedCarPrice keeps its last tax value.
        if (mInfo.nakedCarPrice == -1){
            vehiclesPosition = 2;
            compulsoryPosition = 0;
            tv_compulsory.setText(nf.format(COMPULSORY_0));
            // This fires the fee watcher, which sets currentCard to 500 and reports a full
            // non-zero total. That report is followed at once by the explicit getNecessaryPrice(0)
            // below, so the listener ends on 0.
            et_card.setText("500");
            currentCompulsory = COMPULSORY_0;
            tv_vehicles.setText(nf.format(VEHICLES_2));
            currentVehicles = VEHICLES_2;
            if (dataChangeListener != null) {
                dataChangeListener.getNecessaryPrice(0);
                dataChangeListener.getNecessaryType(currentCompulsory);
            }
            // The presenter is told the detail is hidden before the panel is collapsed directly,
            // without going through the header click path.
            presenter.setNecessaryExpensesIsShow(false);
            hiddenNecessaryExpenses();
            hideSelfParent();
        }else if (mInfo.nakedCarPrice <= 0) {
            hideSelfParent();
            if (dataChangeListener != null) {
                dataChangeListener.getNecessaryPrice(0);
            }
        } else {
            if (mInfo.mDisplacement > 0 && mInfo.mDisplacement <= 1) {//1.0L含及以下:300;
                vehiclesPosition = 0;
                tv_vehicles.setText(nf.format(VEHICLES_0));
                currentVehicles = VEHICLES_0;
                tv_necessary_expenses_price.setText(nf.format(nakedCarPrice + currentCompulsory + currentVehicles + currentCard));
                if (dataChangeListener != null) {
                    dataChangeListener.getNecessaryPrice(nakedCarPrice + currentCompulsory + currentVehicles + currentCard);
                }
            } else if (mInfo.mDisplacement > 1 && mInfo.mDisplacement <= 1.6F) {//1.0~1.6L:420;
                vehiclesPosition = 1;
                tv_vehicles.setText(nf.format(VEHICLES_1));
                currentVehicles = VEHICLES_1;
                tv_necessary_expenses_price.setText(nf.format(nakedCarPrice + currentCompulsory + currentVehicles + currentCard));
                if (dataChangeListener != null) {
                    dataChangeListener.getNecessaryPrice(nakedCarPrice + currentCompulsory + currentVehicles + currentCard);
                }
            } else if (mInfo.mDisplacement > 1.6F && mInfo.mDisplacement <= 2) {//1.6~2.0L:480;
                vehiclesPosition = 2;
                tv_vehicles.setText(nf.format(VEHICLES_2));
                currentVehicles = VEHICLES_2;
                tv_necessary_expenses_price.setText(nf.format(nakedCarPrice + currentCompulsory + currentVehicles + currentCard));
                if (dataChangeListener != null) {
                    dataChangeListener.getNecessaryPrice(nakedCarPrice + currentCompulsory + currentVehicles + currentCard);
                }
            } else if (mInfo.mDisplacement > 2 && mInfo.mDisplacement <= 2.5F) {//2.0~2.5L:900;
                vehiclesPosition = 3;
                tv_vehicles.setText(nf.format(VEHICLES_3));
                currentVehicles = VEHICLES_3;
                tv_necessary_expenses_price.setText(nf.format(nakedCarPrice + currentCompulsory + currentVehicles + currentCard));
                if (dataChangeListener != null) {
                    dataChangeListener.getNecessaryPrice(nakedCarPrice + currentCompulsory + currentVehicles + currentCard);
                }
            } else if (mInfo.mDisplacement > 2.5F && mInfo.mDisplacement <= 3) {//2.5~3.0L:1920;
                vehiclesPosition = 4;
                tv_vehicles.setText(nf.format(VEHICLES_4));
                currentVehicles = VEHICLES_4;
                tv_necessary_expenses_price.setText(nf.format(nakedCarPrice + currentCompulsory + currentVehicles + currentCard));
                if (dataChangeListener != null) {
                    dataChangeListener.getNecessaryPrice(nakedCarPrice + currentCompulsory + currentVehicles + currentCard);
                }
            } else if (mInfo.mDisplacement > 3 && mInfo.mDisplacement <= 4) {//3.0~4.0L:3480;
                vehiclesPosition = 5;
                tv_vehicles.setText(nf.format(VEHICLES_5));
                currentVehicles = VEHICLES_5;
                tv_necessary_expenses_price.setText(nf.format(nakedCarPrice + currentCompulsory + currentVehicles + currentCard));
                if (dataChangeListener != null) {
                    dataChangeListener.getNecessaryPrice(nakedCarPrice + currentCompulsory + currentVehicles + currentCard);
                }
            } else if (mInfo.mDisplacement > 4) {//4.0以上:5280;
                vehiclesPosition = 6;
                tv_vehicles.setText(nf.format(VEHICLES_6));
                currentVehicles = VEHICLES_6;
                tv_necessary_expenses_price.setText(nf.format(nakedCarPrice + currentCompulsory + currentVehicles + currentCard));
                if (dataChangeListener != null) {
                    dataChangeListener.getNecessaryPrice(nakedCarPrice + currentCompulsory + currentVehicles + currentCard);
                }
            } else {
                // A displacement of zero or below, or NaN, falls back to band 2 (480), the same as
                // the field default.
                vehiclesPosition = 2;
                tv_vehicles.setText(nf.format(VEHICLES_2));
                currentVehicles = VEHICLES_2;
                tv_necessary_expenses_price.setText(nf.format(nakedCarPrice + currentCompulsory + currentVehicles + currentCard));
                if (dataChangeListener != null) {
                    dataChangeListener.getNecessaryPrice(nakedCarPrice + currentCompulsory + currentVehicles + currentCard);
                }
            }

            if (mInfo != null) {
                // The price is divided by 1.17 and then taxed at 10%, rounded to a whole unit. For
                // example, 117000 / 1.17 = 100000, times 0.1 gives 10000. With default selections
                // the total is 10000 + 950 + 480 + 500 = 11930.
                nakedCarPrice = (int) Math.round(mInfo.nakedCarPrice / 1.17 * 0.1);
            } else {
                nakedCarPrice = 0;
            }
            tv_price.setText(nf.format(nakedCarPrice));
            // This is the last total written and reported in a refresh, so it is the value the
            // listener keeps even though the band branch above already reported once.
            tv_necessary_expenses_price.setText(nf.format(nakedCarPrice + currentCompulsory + currentVehicles + currentCard));
            if (dataChangeListener != null) {
                dataChangeListener.getNecessaryPrice(nakedCarPrice + currentCompulsory + currentVehicles + currentCard);
            }
            // The holder is shown only on this positive-price path. Both other branches hide it.
            showSelfParent();
        }
    }

    @Override
    public void showNecessaryExpenses() {
        tv_necessary_expenses_spring.setText("收起");
        iv_necessary_expenses_arrow.setImageResource(R.mipmap.arrow_up);
        ll_necessary.setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenNecessaryExpenses() {
        tv_necessary_expenses_spring.setText("详细");
        iv_necessary_expenses_arrow.setImageResource(R.mipmap.arrow_down);
        ll_necessary.setVisibility(View.GONE);
    }

    /**
     * Input consumed by refreshView. It must be bound before refreshView runs, because refreshView
     * reads its fields without a null check first.
     */
    public static class HolderInfo extends BaseHolderInfo {

        private static final long serialVersionUID = 1L;
        /**
         * Gross car price. -1 triggers the reset branch, other values of 0 or below hide the
         * holder, and positive values are taxed.
         */
        public int nakedCarPrice;
        /**
         * Displacement compared against the litre bands 1, 1.6, 2, 2.5, 3 and 4.
         */
        public float mDisplacement;
    }


    /**
     * Replaces any earlier listener. Passing null stops all notifications, since every call site
     * checks for null.
     */
    public void setOnNecessaryDataChangeListener(OnNecessaryDataChangeListener listener) {
        this.dataChangeListener = listener;
    }

    //通过接口实现数据通信
    interface OnNecessaryDataChangeListener {

        /**
         * Receives the full four-part total, or 0 when the holder is hidden by refreshView.
         */
        void getNecessaryPrice(int price);

        /**
         * Receives the insurance amount, 950 or 1100. It is sent only on an insurance choice or a
         * reset, not on vehicle-tax or fee changes.
         */
        void getNecessaryType(int type);
    }
}
