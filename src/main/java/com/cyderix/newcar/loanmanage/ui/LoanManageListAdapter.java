/*
 * Drives a ListView of loan orders by merging the two lists held in a LoanManageList into one run
 * of rows: offline orders take the first positions and online orders follow. getItemViewType picks
 * one of four row types from an order's source and viewState, and getView inflates or reuses one
 * of two layouts with the matching view holder before filling it in. getItemViewType and getItem
 * both write the shared onLinePosition field, and getView reads it while binding an online row, so
 * the type lookup must come first. Pay and refund taps go to an external OnItemClickListener.
 * Adviser phone taps open a call dialog.
 */
package com.cyderix.newcar.loanmanage.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyderix.newcar.R;
import com.cyderix.newcar.common.permission.AndPermission;
import com.cyderix.newcar.loanmanage.data.LoanManageList;
import com.cyderix.newcar.repayment.ui.RepaymentActivity;
import com.cyderix.newcar.utils.StrUtil;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.newcar.view.StepView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of types ONLINE_ITEM and UNDER_LINE_ITEM share one layout and ViewHolder1. Rows of types
 * UNDER_LINE_PAY_ITEM and UNDER_LINE_PAY_COMPLETE_ITEM share another layout and ViewHolder2.
 */
public class LoanManageListAdapter extends BaseAdapter {
	/**
	 * Used to inflate layouts, resolve resources and show dialogs. The repayment click handler
	 * also casts it to LoanManageListActivity, so the adapter has to be built with that activity.
	 */
	private Context mContext;
	/**
	 * ListView requires every value from getItemViewType to lie in 0..TYPE_COUNT-1, and the four
	 * constants below fill exactly 0 to 3.
	 */
	private static final int TYPE_COUNT = 4;
	private static final int ONLINE_ITEM = 0; // 线上单
	private static final int UNDER_LINE_PAY_ITEM = 2;// 线下单（付款中）
	private static final int UNDER_LINE_PAY_COMPLETE_ITEM = 3; // (线下单付款完成)
	private static final int UNDER_LINE_ITEM = 1; // 线下单(未付款)
	/**
	 * Step titles for the online row being bound; a new list is made on every online bind.
	 */
	private List<String> titles;
	/**
	 * Hold the holder of the row that getView is binding at that moment. getView assigns them
	 * before binding, so they have no meaning between calls.
	 */
	private ViewHolder1 viewHolder1 = null;
	private ViewHolder2 viewHolder2 = null;
	/**
	 * Index into the online list, computed as position minus the offline list size.
	 * getItemViewType or getItem writes it, and getView and the click handlers read it back.
	 */
	private int onLinePosition = 0;
	/**
	 * Set by the adviser phone tap as the 400 number, a comma and the extension, then dialled by
	 * the dialog's call button and by callPhone. In a tel: dial string the comma is a pause before
	 * the extension digits.
	 */
	private String phoneNumber;
	/**
	 * Left null when the constructor gets null data. getCount then reports zero rows.
	 */
	private LoanManageList loanManageList;

	/**
	 * Keeps the context and its inflater. A null data argument leaves loanManageList unset rather
	 * than failing.
	 */
	public LoanManageListAdapter(Context context, LoanManageList data) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
		if (data != null) {
			this.loanManageList = data;
		}
	}

	/**
	 * Returning false tells ListView that items may differ in enabled state, so it asks each
	 * position separately.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public int getViewTypeCount() {
		return TYPE_COUNT;
	}

	/**
	 * Created in the constructor from mContext and reused for every inflate in getView.
	 */
	private LayoutInflater mInflater;

	/**
	 * Row count is the offline order count plus the online order count. With 3 offline and 2
	 * online orders it returns 5.
	 */
	@Override
	public int getCount() {
		int count = 0;
		if (loanManageList == null) {
			return count;
		}
		count += loanManageList.getOnLineOrderList().size()
				+ loanManageList.getUnderLineOrderList().size();
		return count;
	}

	/**
	 * Maps a list position to an order object. Positions below the offline size index the offline
	 * list directly, and later positions index the online list through onLinePosition.
	 * Out-of-range positions and null entries give null.
	 */
	@Override
	public Object getItem(int position) {
		Object object = null;
		// Side effect: records the online index before any check, so a click handler calling
		// getItem(position) also leaves onLinePosition pointing at that row. Example: 3 offline
		// orders and position 4 give onLinePosition 1.
		if (position >= loanManageList.getUnderLineOrderList().size()) {
			onLinePosition = position
					- loanManageList.getUnderLineOrderList().size();
		}
		if (loanManageList == null || position < 0
				|| position > getCount() - 1) {
			return null;
		}

		// Offline entries win for low positions. The online branch needs onLinePosition within the
		// online list, which holds whenever position is below getCount.
		if (position < loanManageList.getUnderLineOrderList().size()
				&& loanManageList.getUnderLineOrderList().get(position) != null) {
			object = loanManageList.getUnderLineOrderList().get(position);
		} else if (position >= loanManageList.getUnderLineOrderList().size()
				&& onLinePosition < loanManageList.getOnLineOrderList().size()
				&& loanManageList.getOnLineOrderList().get(onLinePosition) != null) {
			object = loanManageList.getOnLineOrderList().get(onLinePosition);
		}
		return object;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Decides the layout and binding branch for a position. Online rows are always ONLINE_ITEM. An
	 * offline row maps from its viewState: "1" to UNDER_LINE_ITEM, "2" to UNDER_LINE_PAY_ITEM and
	 * "3" to UNDER_LINE_PAY_COMPLETE_ITEM. Any other state, a null entry or an out-of-range
	 * position falls back to UNDER_LINE_ITEM.
	 */
	@Override
	public int getItemViewType(int position) {
		int type = -1;
		// Writes onLinePosition for getView, which binds online rows through it right after
		// calling this method.
		if (position >= loanManageList.getUnderLineOrderList().size()) {
			onLinePosition = position
					- loanManageList.getUnderLineOrderList().size();
		}
		if (loanManageList == null || position < 0
				|| position > getCount() - 1) {
			return UNDER_LINE_ITEM;
		}

		// A null entry in the online list fails this test, skips the offline tests because
		// position is past the offline size, and ends in the UNDER_LINE_ITEM fallback.
		if (position >= loanManageList.getUnderLineOrderList().size()
				&& onLinePosition < loanManageList.getOnLineOrderList().size()
				&& loanManageList.getOnLineOrderList().get(onLinePosition) != null) {
			type = ONLINE_ITEM;
		} else if (position < loanManageList.getUnderLineOrderList().size()
				&& loanManageList.getUnderLineOrderList().get(position) != null
				&& loanManageList.getUnderLineOrderList().get(position)
						.getViewState().equals("1")) {
			type = UNDER_LINE_ITEM;
		} else if (position < loanManageList.getUnderLineOrderList().size()
				&& loanManageList.getUnderLineOrderList().get(position) != null
				&& loanManageList.getUnderLineOrderList().get(position)
						.getViewState().equals("2")) {
			type = UNDER_LINE_PAY_ITEM;
		} else if (position < loanManageList.getUnderLineOrderList().size()
				&& loanManageList.getUnderLineOrderList().get(position) != null
				&& loanManageList.getUnderLineOrderList().get(position)
						.getViewState().equals("3")) {
			type = UNDER_LINE_PAY_COMPLETE_ITEM;
		} else {
			type = UNDER_LINE_ITEM;
		}
		return type;
	}

	/**
	 * Builds or reuses a row view and then binds the order at this position. The switch on type
	 * both chooses the layout and, through the shared viewHolder fields, the holder that the
	 * binding branches write into.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Must run first: besides the type, it sets onLinePosition, which the ONLINE_ITEM binding
		// below indexes with.
		int type = getItemViewType(position);
		// A recycled view is reused only when the type stored on it matches. Otherwise a fresh
		// layout is inflated, so a ViewHolder1 is never cast to ViewHolder2 or the other way
		// round.
		if (convertView == null
				|| ((Integer) convertView.getTag(R.id.tag_loan_manage_item_type)) != type) {
			switch (type) {
			case ONLINE_ITEM:
			case UNDER_LINE_ITEM: {
				// Inflated with a null parent, so the layout's root layout parameters are not
				// applied from the ListView.
				convertView = mInflater.inflate(
						R.layout.layout_under_line_loan, null);
				viewHolder1 = new ViewHolder1();
				viewHolder1.mStepView = (StepView) convertView
						.findViewById(R.id.step_view);
				viewHolder1.mStepView.setBackgroundColor(mContext
						.getResources().getColor(R.color.color_f8f8f8));
				viewHolder1.progressRemindContentTx = (TextView) convertView
						.findViewById(R.id.progress_remind_content_tx);
				viewHolder1.progressRemindContentTx
						.setBackgroundColor(mContext.getResources().getColor(
								R.color.color_f8f8f8));
				viewHolder1.remindCreateTimeTx = (TextView) convertView
						.findViewById(R.id.remind_create_time_tx);
				viewHolder1.remindCreateTimeTx
						.setBackgroundColor(mContext.getResources().getColor(
								R.color.color_f8f8f8));
				viewHolder1.onlineAdviserLayout = (RelativeLayout) convertView
						.findViewById(R.id.online_adviser_layout);
				viewHolder1.paybackCommentLayout = (RelativeLayout) convertView
						.findViewById(R.id.payback_comment_layout);
				viewHolder1.wxLayout = (RelativeLayout) convertView
						.findViewById(R.id.wx_layout);
				viewHolder1.orderCreateTimeTx = (TextView) convertView
						.findViewById(R.id.order_create_time_tx);
				viewHolder1.underlineOrderStatus = (TextView) convertView
						.findViewById(R.id.underline_order_status);
				viewHolder1.underlineOrderCarLogo = (SimpleDraweeView) convertView
						.findViewById(R.id.underline_order_car_logo);
				viewHolder1.loanFinanceProductTx = (TextView) convertView
						.findViewById(R.id.loan_finance_product_tx);
				viewHolder1.loanSelectCar = (TextView) convertView
						.findViewById(R.id.loan_select_car);
				viewHolder1.AdviserImg = (SimpleDraweeView) convertView
						.findViewById(R.id.adviser_img);
				viewHolder1.adviserName = (TextView) convertView
						.findViewById(R.id.adviser_name);
				viewHolder1.adviserPhone = (ImageView) convertView
						.findViewById(R.id.adviser_phone);
				viewHolder1.adviserServiceNumber = (TextView) convertView
						.findViewById(R.id.adviser_service_number);
				viewHolder1.adviserFavourableRate = (TextView) convertView
						.findViewById(R.id.adviser_favourable_rate);
				viewHolder1.goldMedal = (ImageView) convertView
						.findViewById(R.id.gold_medal);
				viewHolder1.hasPayMoneyTx = (TextView) convertView
						.findViewById(R.id.has_pay_money_tx);
				viewHolder1.commentTx = (TextView) convertView
						.findViewById(R.id.comment_tx);
				viewHolder1.paybackTx = (TextView) convertView
						.findViewById(R.id.payback_tx);
				viewHolder1.orderNewOldFlag = (TextView) convertView
						.findViewById(R.id.order_new_old_flag);
				viewHolder1.onlineAdviserDivider = convertView
						.findViewById(R.id.online_adviser_divider);
				// The holder and the row type are kept under two separate tag keys. The reuse
				// check reads the type tag, and the else branch reads the holder tag.
				convertView.setTag(R.id.tag_loan_manage_item_view, viewHolder1);

			}
				break;
			case UNDER_LINE_PAY_ITEM:
			case UNDER_LINE_PAY_COMPLETE_ITEM: {
				// Layout for offline orders in the paying and paid states. Both states use
				// ViewHolder2.
				convertView = mInflater.inflate(
						R.layout.layout_loan_manage_pay_money, null);
				viewHolder2 = new ViewHolder2();
				viewHolder2.payMuchMoneyLayout = (RelativeLayout) convertView
						.findViewById(R.id.pay_much_money_layout);
				viewHolder2.payMoneySurplusLayout = (RelativeLayout) convertView
						.findViewById(R.id.pay_money_surplus_layout);
				viewHolder2.payMoneyAdviserLayout = (RelativeLayout) convertView
						.findViewById(R.id.pay_money_adviser_layout);
				viewHolder2.payMoneyOrdeTimeTx = (TextView) convertView
						.findViewById(R.id.pay_money_order_time_tx);
				viewHolder2.payMoneyOrderStatus = (TextView) convertView
						.findViewById(R.id.pay_money_order_status);
				viewHolder2.payMoneyOrderCarLogo = (SimpleDraweeView) convertView
						.findViewById(R.id.pay_money_order_car_logo);
				viewHolder2.payMoneyFinanceProductTx = (TextView) convertView
						.findViewById(R.id.pay_money_finance_product_tx);
				viewHolder2.payMoneySelectCarTx = (TextView) convertView
						.findViewById(R.id.pay_money_select_car_tx);
				viewHolder2.payMoneyNowNumberTx = (TextView) convertView
						.findViewById(R.id.pay_money_now_number_tx);
				// Looks up the same view id as the ViewHolder1 pay/refund button, but inside the
				// payment layout.
				viewHolder2.payMoneyNowTx = (TextView) convertView
						.findViewById(R.id.payback_tx);
				viewHolder2.remainingPayMoneyNumber = (TextView) convertView
						.findViewById(R.id.remaining_pay_money_number);
				viewHolder2.remainingPayMoneyImg = (ImageView) convertView
						.findViewById(R.id.remaining_pay_money_img);
				viewHolder2.payMoneyAdviserImg = (SimpleDraweeView) convertView
						.findViewById(R.id.pay_money_adviser_img);
				viewHolder2.payMoneyAdviserName = (TextView) convertView
						.findViewById(R.id.pay_money_adviser_name);
				viewHolder2.payMoneyAdviserPhone = (ImageView) convertView
						.findViewById(R.id.pay_money_adviser_phone);
				viewHolder2.payMoneyAdviserServiceNumber = (TextView) convertView
						.findViewById(R.id.pay_money_adviser_service_number);
				viewHolder2.payMoneyAdviserFavourableRate = (TextView) convertView
						.findViewById(R.id.pay_money_adviser_favourable_rate);
				viewHolder2.payMoneyGoldMedal = (ImageView) convertView
						.findViewById(R.id.pay_money_gold_medal);
				viewHolder2.payMoneyorderNewOldFlag = (TextView) convertView
						.findViewById(R.id.loan_pay_money_order_new_old_flag);

				convertView.setTag(R.id.tag_loan_manage_item_view, viewHolder2);
			}
				break;
			default:
				break;
			}
			// Stored after either branch so the next getView call can compare types before reusing
			// this view.
			convertView.setTag(R.id.tag_loan_manage_item_type, type);

		} else {
			// Reuse path: only the holder is fetched, and every field the binding needs is set
			// again below.
			switch (type) {
			case ONLINE_ITEM:
			case UNDER_LINE_ITEM:
				viewHolder1 = (ViewHolder1) convertView
						.getTag(R.id.tag_loan_manage_item_view);
				break;
			case UNDER_LINE_PAY_COMPLETE_ITEM:
				viewHolder2 = (ViewHolder2) convertView
						.getTag(R.id.tag_loan_manage_item_view);
				break;
			case UNDER_LINE_PAY_ITEM:
				viewHolder2 = (ViewHolder2) convertView
						.getTag(R.id.tag_loan_manage_item_view);
				break;
			default:
				break;
			}
		}
		// 显示数据
		if (null != loanManageList) {
			// Each branch binds only through the holder its type selected, and the null checks
			// skip binding when no holder has been assigned yet.
			switch (type) {
			case ONLINE_ITEM: {
				if (viewHolder1 != null) {
					// Visibilities are reset first because ViewHolder1 is shared with
					// UNDER_LINE_ITEM rows, which hide these views. A recycled offline row would
					// otherwise keep them GONE.
					viewHolder1.mStepView.setVisibility(View.VISIBLE);
					viewHolder1.progressRemindContentTx
							.setVisibility(View.VISIBLE);
					viewHolder1.remindCreateTimeTx.setVisibility(View.VISIBLE);
					viewHolder1.onlineAdviserLayout.setVisibility(View.VISIBLE);
					viewHolder1.paybackCommentLayout
							.setVisibility(View.VISIBLE);
					viewHolder1.wxLayout.setVisibility(View.GONE);
					// The time, car and product texts are written without an emptiness check. A
					// null getter result is concatenated as the text "null".
					viewHolder1.orderCreateTimeTx.setText(mContext
							.getResources().getString(
									R.string.loan_manage_order_create_time)
							+ loanManageList.getOnLineOrderList()
									.get(onLinePosition).getOrderCreateTime());
					// 车型图标
					if (!StrUtil.isEmpty(loanManageList.getOnLineOrderList()
							.get(onLinePosition).getCarImageUrl())) {
						viewHolder1.underlineOrderCarLogo.setImageURI(Uri
								.parse(loanManageList.getOnLineOrderList()
										.get(onLinePosition).getCarImageUrl()));
					}
					// Example: brand, series, year and model joined as "Brand Series 2016款Model".
					// 款 follows the year with no space.
					String carInfo = loanManageList.getOnLineOrderList()
							.get(onLinePosition).getBrandName()
							+ " "
							+ loanManageList.getOnLineOrderList()
									.get(onLinePosition).getCarSerialName()
							+ " "
							+ loanManageList.getOnLineOrderList()
									.get(onLinePosition).getCarYearType()
							+ "款"
							+ loanManageList.getOnLineOrderList()
									.get(onLinePosition).getCarName();
					String productInfo = loanManageList.getOnLineOrderList()
							.get(onLinePosition).getPackageName()
							+ "("
							+ loanManageList.getOnLineOrderList()
									.get(onLinePosition).getCompanyName() + ")";
					// These emptiness checks see strings that always contain the added spaces or
					// brackets, so the texts are always set.
					if (!StrUtil.isEmpty(productInfo)) {
						viewHolder1.loanFinanceProductTx.setText(productInfo);
					}
					if (!StrUtil.isEmpty(carInfo)) {
						viewHolder1.loanSelectCar.setText(carInfo
								+ " ("
								+ loanManageList.getOnLineOrderList()
										.get(onLinePosition).getCarPriceText()
								+ ")");
					}
					// The step view is rebuilt from the order's status list: the step count equals
					// the list size, each entry adds its title, and each triggered entry advances
					// the view by one step. Example: 4 statuses with the first two triggered give
					// 4 titled steps advanced twice.
					titles = new ArrayList<String>();
					if (loanManageList.getOnLineOrderList()
							.get(onLinePosition).getOrderStatusValueList()
							.size() > 0) {
						// reset clears progress left over from the previous order bound to this
						// recycled view before the steps are replayed.
						viewHolder1.mStepView.reset();
						viewHolder1.mStepView.setTotalStep(1);
						viewHolder1.mStepView.setTotalStep(loanManageList
								.getOnLineOrderList().get(onLinePosition)
								.getOrderStatusValueList().size());
						titles.clear();
						for (int i = 0; i < loanManageList
								.getOnLineOrderList().get(onLinePosition)
								.getOrderStatusValueList().size(); i++) {
							titles.add(loanManageList
									.getOnLineOrderList()
									.get(onLinePosition)
									.getOrderStatusValueList().get(i)
									.getStatusText());
							if (loanManageList
									.getOnLineOrderList()
									.get(onLinePosition)
									.getOrderStatusValueList().get(i)
									.isTrigger()) {
								viewHolder1.mStepView.nextStep();
							}
						}
						viewHolder1.mStepView.setStepTitles(titles);
					} else {
						// With no statuses, the step view and the progress texts that depend on it
						// are hidden.
						viewHolder1.mStepView.setVisibility(View.GONE);
						viewHolder1.progressRemindContentTx
								.setVisibility(View.GONE);
						viewHolder1.remindCreateTimeTx
								.setVisibility(View.GONE);
					}
					// 进度提醒
					if (!StrUtil.isEmpty(loanManageList.getOnLineOrderList()
							.get(onLinePosition).getTrackInfo())) {
						// The update time is written only when tracking text exists. An order with
						// tracking text but no update time keeps whatever time a recycled view
						// showed before.
						viewHolder1.progressRemindContentTx
								.setText(loanManageList.getOnLineOrderList()
										.get(onLinePosition).getTrackInfo());
						if (!StrUtil.isEmpty(loanManageList
								.getOnLineOrderList().get(onLinePosition)
								.getOrderUpdateTime())) {
							viewHolder1.remindCreateTimeTx.setText(loanManageList
									.getOnLineOrderList().get(onLinePosition)
									.getOrderUpdateTime());
						}
					} else {
						// No tracking text hides both progress views, even when steps are shown
						// above.
						viewHolder1.progressRemindContentTx
								.setVisibility(View.GONE);
						viewHolder1.remindCreateTimeTx
								.setVisibility(View.GONE);
					}

					// The adviser block is filled only when adviser info exists. Otherwise the
					// whole adviser layout is hidden.
					if (loanManageList.getOnLineOrderList()
							.get(onLinePosition).getAdviserInfo() != null) {
						if (loanManageList.getOnLineOrderList()
								.get(onLinePosition).getAdviserInfo().getPhoto() != null) {
							viewHolder1.AdviserImg.setImageURI(Uri
									.parse(loanManageList
											.getOnLineOrderList()
											.get(onLinePosition)
											.getAdviserInfo().getPhoto()));
						}
						if (!StrUtil.isEmpty(loanManageList
								.getOnLineOrderList().get(onLinePosition)
								.getAdviserInfo().getName())) {
							viewHolder1.adviserName.setText(loanManageList
									.getOnLineOrderList().get(onLinePosition)
									.getAdviserInfo().getName());
						}
						// Skill level 1, 2 and 3 select the silver, bronze and gold medal images.
						// Any other level leaves the previous image in place.
						if (loanManageList.getOnLineOrderList()
								.get(onLinePosition).getAdviserInfo()
								.getSkillLevelId() == 1) {
							viewHolder1.goldMedal
									.setImageResource(R.mipmap.silver_medal);
						} else if (loanManageList.getOnLineOrderList()
								.get(onLinePosition).getAdviserInfo()
								.getSkillLevelId() == 2) {
							viewHolder1.goldMedal
									.setImageResource(R.mipmap.bronze_medal);
						} else if (loanManageList.getOnLineOrderList()
								.get(onLinePosition).getAdviserInfo()
								.getSkillLevelId() == 3) {
							viewHolder1.goldMedal
									.setImageResource(R.mipmap.gold_medal);
						}

						// Reads as "helped N people get loans", with the serve count inserted.
						viewHolder1.adviserServiceNumber.setText("已帮"
								+ loanManageList.getOnLineOrderList()
										.get(onLinePosition).getAdviserInfo()
										.getServeNumber() + "人贷款");
						// The rate is shown followed by "%好评", a positive-review percentage.
						viewHolder1.adviserFavourableRate
								.setText((loanManageList
										.getOnLineOrderList()
										.get(onLinePosition).getAdviserInfo()
										.getRate())
										+ "%好评");

						// A new listener is attached on each bind, replacing the one a recycled
						// view carried. It reads the order through getItem(position) at click time
						// instead of the bind-time onLinePosition.
						viewHolder1.adviserPhone
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// Written to the shared field before the dialog opens. The
										// dialog button and callPhone dial whatever value the most
										// recent tap stored.
										phoneNumber = ((LoanManageList.OnLineOrderList) getItem(position))
												.getAdviserInfo().getcN400()
												+ ","
												+ ((LoanManageList.OnLineOrderList) getItem(position))
														.getAdviserInfo()
														.getExTen();
										// The dialog opens only when the adviser has a 400 number.
										// An empty number leads to showTip instead.
										if (!StrUtil.isEmpty(((LoanManageList.OnLineOrderList) getItem(position))
												.getAdviserInfo().getcN400())) {
											AlertDialog.Builder builder = new AlertDialog.Builder(
													mContext);
											builder.setMessage(phoneNumber);
											builder.setTitle("致电咨询");
											builder.setPositiveButton(
													"呼叫",
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															// The call button chooses between
															// showNoPermissionTip and starting an ACTION_CALL
															// intent from the result of the CALL_PHONE
															// permission check.
															if (AndPermission
																	.hasPermission(
																			mContext,
																			Manifest.permission.CALL_PHONE)) {
																showNoPermissionTip();
															} else {
																Intent intent = new Intent(
																		Intent.ACTION_CALL,
																		Uri.parse("tel:"
																				+ phoneNumber));
																mContext.startActivity(intent);

															}
														}
													});
											builder.setNegativeButton(
													"取消",
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															dialog.dismiss();
														}
													});
											builder.create().show();
										} else {
											// No 400 number: a hint dialog replaces the call
											// dialog.
											showTip();
										}
									}
								});
					} else {
						// Only the adviser layout is hidden here. The listener from an earlier
						// bind stays on the phone icon, but the icon is not visible.
						viewHolder1.onlineAdviserLayout
								.setVisibility(View.GONE);
					}
					// Amount line, checked in order. Payable, unpaid, not refunded and a deposit
					// above zero show the amount due. Paid, not refunded and a deposit above zero
					// show the amount paid. Paid, refunded and a deposit above zero show the
					// amount refunded. Any other case hides the text and the whole pay/comment
					// layout.
					if (loanManageList.getOnLineOrderList()
							.get(onLinePosition).isCanPay()
							&& !loanManageList.getOnLineOrderList()
									.get(onLinePosition).isPayed()
							&& loanManageList.getOnLineOrderList()
									.get(onLinePosition).getDepositAmount() > 0.0
							&& !loanManageList.getOnLineOrderList()
									.get(onLinePosition).isRefunded()) {
						// The label "应付金额：" is 5 characters long, so the color and bold spans run
						// from index 5 to the end and cover only the amount text.
						SpannableStringBuilder style = new SpannableStringBuilder(
								"应付金额：" + loanManageList.getOnLineOrderList()
										.get(onLinePosition)
										.getDepositAmountText());
						style.setSpan(new ForegroundColorSpan(Color
								.parseColor("#ff6402")), 5, style.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						style.setSpan(new StyleSpan(Typeface.BOLD), 5,
								style.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						viewHolder1.hasPayMoneyTx.setVisibility(View.VISIBLE);
						viewHolder1.hasPayMoneyTx.setText(style);

					} else if (loanManageList.getOnLineOrderList()
							.get(onLinePosition).isPayed()
							&& loanManageList.getOnLineOrderList()
									.get(onLinePosition).getDepositAmount() > 0.0
							&& !loanManageList.getOnLineOrderList()
									.get(onLinePosition).isRefunded()) {

						// Same span layout as the amount-due line, index 5 onward, but in black.
						SpannableStringBuilder style = new SpannableStringBuilder(
								"已付金额：" + loanManageList.getOnLineOrderList()
										.get(onLinePosition)
										.getDepositAmountText());
						style.setSpan(new ForegroundColorSpan(Color
								.parseColor("#000000")), 5, style.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						style.setSpan(new StyleSpan(Typeface.BOLD), 5,
								style.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						viewHolder1.hasPayMoneyTx.setVisibility(View.VISIBLE);
						viewHolder1.hasPayMoneyTx.setText(style);
					} else if (loanManageList.getOnLineOrderList()
							.get(onLinePosition).isPayed()
							&& loanManageList.getOnLineOrderList()
									.get(onLinePosition).isRefunded()
							&& loanManageList.getOnLineOrderList()
									.get(onLinePosition).getDepositAmount() > 0.0) {
						// Refunded case: the deposit amount is shown under a refunded label with
						// the same 5-character offset.
						SpannableStringBuilder style = new SpannableStringBuilder(
								"已退金额：" + loanManageList.getOnLineOrderList()
										.get(onLinePosition)
										.getDepositAmountText());
						style.setSpan(new ForegroundColorSpan(Color
								.parseColor("#000000")), 5, style.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						style.setSpan(new StyleSpan(Typeface.BOLD), 5,
								style.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						viewHolder1.hasPayMoneyTx.setVisibility(View.VISIBLE);
						viewHolder1.hasPayMoneyTx.setText(style);
					} else {
						// Hiding paybackCommentLayout also hides paybackTx inside it, whatever the
						// button logic below decides.
						viewHolder1.hasPayMoneyTx.setVisibility(View.GONE);
						viewHolder1.paybackCommentLayout.setVisibility(View.GONE);
					}
					// isCanRefund是否可退款,isCanPay是否可支付
					if (!loanManageList.getOnLineOrderList()
							.get(onLinePosition).isCanPay()
							&& loanManageList.getOnLineOrderList()
									.get(onLinePosition).isCanRefund()) {
						// Refund button: shown when the order cannot be paid but can be refunded.
						// Its tap forwards the refund label, child order id and pay URL to
						// mOnItemClickListener when the child order id is non-empty.
						viewHolder1.paybackTx.setVisibility(View.VISIBLE);
						viewHolder1.paybackTx
								.setText(mContext
										.getResources()
										.getString(
												R.string.loan_manage_order_details_payback_money));
						viewHolder1.paybackTx
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if (!StrUtil
												.isEmpty(((LoanManageList.OnLineOrderList) getItem(position))
														.getChildOrderId())) {
											// mOnItemClickListener is called without a null check,
											// so setOnItemClickListener must be called before
											// these buttons can be tapped.
											mOnItemClickListener
													.onItemClick(
															mContext.getResources()
															.getString(
																	R.string.loan_manage_order_details_payback_money),
													((LoanManageList.OnLineOrderList) getItem(position))
															.getChildOrderId(),
													((LoanManageList.OnLineOrderList) getItem(position))
															.getGoPayUrl());
										}
									}
								});
					} else if (loanManageList.getOnLineOrderList()
							.get(onLinePosition).isCanPay()
							&& !loanManageList.getOnLineOrderList()
									.get(onLinePosition).isCanRefund()) {
						// Pay button: shown when the order can be paid but not refunded. Unlike
						// the refund tap, its tap needs both a child order id and a pay URL before
						// it notifies the listener.
						viewHolder1.paybackTx.setVisibility(View.VISIBLE);
						viewHolder1.paybackTx
								.setText(mContext
										.getResources()
										.getString(
												R.string.loan_manage_order_details_payment));
						viewHolder1.paybackTx
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if (!StrUtil
												.isEmpty(((LoanManageList.OnLineOrderList) getItem(position))
														.getChildOrderId())
												&& !StrUtil
														.isEmpty(((LoanManageList.OnLineOrderList) getItem(position))
																.getGoPayUrl())) {
											mOnItemClickListener.onItemClick(
													mContext.getResources()
															.getString(
																	R.string.loan_manage_order_details_payment),
													((LoanManageList.OnLineOrderList) getItem(position))
															.getChildOrderId(),
													((LoanManageList.OnLineOrderList) getItem(position))
															.getGoPayUrl());
										}
									}
								});
					} else {
						// When canPay and canRefund are both true or both false, no button is
						// shown.
						viewHolder1.paybackTx.setVisibility(View.GONE);
					}
					// Flag visibility and zero padding are restored first, because the fallback
					// branch and offline rows hide the flag and pad the time text.
					viewHolder1.orderNewOldFlag.setVisibility(View.VISIBLE);
					viewHolder1.orderCreateTimeTx.setPadding(0, 0, 0, 0);
					// 1 新车 2二手车 3 租车
					if (loanManageList.getOnLineOrderList()
							.get(onLinePosition).getCarLoanType() == 2) {
						// Loan type 2 shows the used-car flag, and type 1 the new-car flag. Both
						// hide the adviser divider.
						viewHolder1.orderNewOldFlag.setText(mContext
								.getString(R.string.old_car));
						viewHolder1.orderNewOldFlag
								.setBackgroundDrawable(mContext.getResources()
										.getDrawable(
												R.drawable.loan_manage_list_old_title));
						viewHolder1.onlineAdviserDivider.setVisibility(View.GONE);
					} else if (loanManageList.getOnLineOrderList()
							.get(onLinePosition).getCarLoanType() == 1) {
						viewHolder1.orderNewOldFlag.setText(mContext
								.getString(R.string.new_car));
						viewHolder1.orderNewOldFlag
								.setBackgroundDrawable(mContext.getResources()
										.getDrawable(
												R.drawable.loan_manage_list_title));
						viewHolder1.onlineAdviserDivider.setVisibility(View.GONE);
					} else if (loanManageList.getOnLineOrderList()
							.get(onLinePosition).getCarLoanType() == 3) {
						viewHolder1.orderNewOldFlag.setText(mContext
								.getString(R.string.rent_car));
						viewHolder1.orderNewOldFlag
								.setBackgroundDrawable(mContext.getResources()
										.getDrawable(
												R.drawable.loan_manage_list_rent_car_title));
						// Rental orders show no progress at all, overriding what the step logic
						// above set. Their divider is INVISIBLE, so it still takes up space.
						viewHolder1.mStepView.setVisibility(View.GONE);
						viewHolder1.progressRemindContentTx
								.setVisibility(View.GONE);
						viewHolder1.remindCreateTimeTx
								.setVisibility(View.GONE);
						viewHolder1.onlineAdviserDivider.setVisibility(View.INVISIBLE);
					} else {
						// An unknown type hides the flag and pads the time text by 5dp so the text
						// does not sit flush against the edge.
						viewHolder1.orderNewOldFlag.setVisibility(View.GONE);
						viewHolder1.orderCreateTimeTx.setPadding(
								Utils.dip2px(mContext, 5), 0, 0, 0);
					}
				}
			}
				break;
			// Offline unpaid rows reuse the online layout with every online-only part hidden.
			// position indexes the offline list directly, because offline orders occupy the first
			// positions.
			case UNDER_LINE_ITEM: {
				if (viewHolder1 != null) {
					viewHolder1.mStepView.setVisibility(View.GONE);
					viewHolder1.progressRemindContentTx
							.setVisibility(View.GONE);
					viewHolder1.remindCreateTimeTx.setVisibility(View.GONE);
					viewHolder1.onlineAdviserLayout.setVisibility(View.GONE);
					viewHolder1.paybackCommentLayout.setVisibility(View.GONE);
					viewHolder1.wxLayout.setVisibility(View.GONE);
					viewHolder1.orderNewOldFlag.setVisibility(View.GONE);
					// The 5dp left padding is set here because no flag precedes the time text in
					// this row type.
					viewHolder1.orderCreateTimeTx.setPadding(Utils.dip2px(mContext, 5), 0, 0, 0);
					// The time and status are written only when non-empty. A recycled view keeps
					// its earlier texts when these fields are empty.
					if (!TextUtils.isEmpty(loanManageList
							.getUnderLineOrderList().get(position)
							.getOrderCreateTime())) {
						viewHolder1.orderCreateTimeTx.setText(mContext
								.getResources()
								.getString(
										R.string.loan_manage_order_create_time)
								+ loanManageList.getUnderLineOrderList()
										.get(position).getOrderCreateTime());
					}
					if (!TextUtils.isEmpty(loanManageList
							.getUnderLineOrderList().get(position)
							.getStatusDesc())) {
						viewHolder1.underlineOrderStatus.setText(loanManageList
								.getUnderLineOrderList().get(position)
								.getStatusDesc());
					}
					// 车型图标
					if (!StrUtil.isEmpty(loanManageList.getUnderLineOrderList()
							.get(position).getCarSerialImgUrl())) {
						viewHolder1.underlineOrderCarLogo.setImageURI(Uri
								.parse(loanManageList.getUnderLineOrderList()
										.get(position).getCarSerialImgUrl()));
					}
					if (!StrUtil.isEmpty(loanManageList.getUnderLineOrderList()
							.get(position).getPackageName())) {
						viewHolder1.loanFinanceProductTx
								.setText(loanManageList.getUnderLineOrderList()
										.get(position).getPackageName());
					}
					// Price is shown with the yuan sign 元 inside brackets, for example "Model
					// (12万元)" when the price text is "12万".
					viewHolder1.loanSelectCar.setText(loanManageList
							.getUnderLineOrderList().get(position)
							.getCarName()
							+ " ("
							+ loanManageList.getUnderLineOrderList()
									.get(position).getCarPriceText() + "元)");
				}
			}
				break;
			// Offline order in the paying state: the repayment-remaining block is shown and the
			// large payment block is hidden.
			case UNDER_LINE_PAY_ITEM: {
				if (viewHolder2 != null) {
					viewHolder2.payMuchMoneyLayout.setVisibility(View.GONE);
					viewHolder2.payMoneySurplusLayout
							.setVisibility(View.VISIBLE);
					viewHolder2.payMoneyOrdeTimeTx.setText(mContext
							.getResources().getString(
									R.string.loan_manage_order_create_time)
							+ loanManageList.getUnderLineOrderList()
									.get(position).getOrderCreateTime());
					if (!StrUtil.isEmpty(loanManageList
							.getUnderLineOrderList().get(position)
							.getStatusDesc())) {
						viewHolder2.payMoneyOrderStatus.setText(loanManageList
								.getUnderLineOrderList().get(position)
								.getStatusDesc());
					}
					// 车型图标
					if (!StrUtil.isEmpty(loanManageList.getUnderLineOrderList()
							.get(position).getCarSerialImgUrl())) {
						viewHolder2.payMoneyOrderCarLogo
								.setImageURI(Uri.parse(loanManageList
										.getUnderLineOrderList().get(position)
										.getCarSerialImgUrl()));
					}
					if (!StrUtil.isEmpty(loanManageList.getUnderLineOrderList()
							.get(position).getPackageName())) {
						viewHolder2.payMoneyFinanceProductTx
								.setText(loanManageList.getUnderLineOrderList()
										.get(position).getPackageName());
					}
					viewHolder2.payMoneySelectCarTx.setText(loanManageList
							.getUnderLineOrderList().get(position)
							.getCarName()
							+ " ("
							+ loanManageList.getUnderLineOrderList()
									.get(position).getCarPriceText() + "元)");
					// The span covers all but the last character, so the trailing 元 keeps the
					// default color. Example: "1200" becomes "1200元", length 5, and the color
					// covers indexes 0 to 4, the digits.
					if (!StrUtil.isEmpty(loanManageList
							.getUnderLineOrderList().get(position)
							.getCurShdRepaymentAmount())) {
						SpannableStringBuilder style = new SpannableStringBuilder(
								loanManageList.getUnderLineOrderList()
										.get(position)
										.getCurShdRepaymentAmount()
										+ "元");
						style.setSpan(
								new ForegroundColorSpan(Color
										.parseColor("#ff6402")), 0,
								style.length() - 1,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						viewHolder2.remainingPayMoneyNumber.setText(style);
					}

					// Tapping the remaining-repayment block opens RepaymentActivity for this
					// offline order's order id. The cast needs mContext to be a
					// LoanManageListActivity.
					viewHolder2.payMoneySurplusLayout
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									RepaymentActivity
											.openActivity(
													(LoanManageListActivity) mContext,
													String.valueOf(loanManageList
															.getUnderLineOrderList()
															.get(position)
															.getAlixOrderID()));
								}
							});
					viewHolder2.payMoneyNowTx
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {

								}
							});
					// Offline rows never show the new/used flag, so the time text gets the same
					// 5dp padding used when no flag is shown.
					viewHolder2.payMoneyorderNewOldFlag
							.setVisibility(View.GONE);
					viewHolder2.payMoneyOrdeTimeTx.setPadding(
							Utils.dip2px(mContext, 5), 0, 0, 0);
				}
			}
				break;
			// Offline order in the paid state: the same layout as the paying state, with both
			// payment blocks hidden.
			case UNDER_LINE_PAY_COMPLETE_ITEM: {
				if (viewHolder2 != null) {
					viewHolder2.payMuchMoneyLayout.setVisibility(View.GONE);
					viewHolder2.payMoneySurplusLayout.setVisibility(View.GONE);
					viewHolder2.payMoneyOrdeTimeTx.setText(mContext
							.getResources().getString(
									R.string.loan_manage_order_create_time)
							+ loanManageList.getUnderLineOrderList()
									.get(position).getOrderCreateTime());
					if (!StrUtil.isEmpty(loanManageList
							.getUnderLineOrderList().get(position)
							.getStatusDesc())) {
						viewHolder2.payMoneyOrderStatus.setText(loanManageList
								.getUnderLineOrderList().get(position)
								.getStatusDesc());
					}
					// 车型图标
					if (!StrUtil.isEmpty(loanManageList.getUnderLineOrderList()
							.get(position).getCarSerialImgUrl())) {
						viewHolder2.payMoneyOrderCarLogo
								.setImageURI(Uri.parse(loanManageList
										.getUnderLineOrderList().get(position)
										.getCarSerialImgUrl()));
					}
					if (!StrUtil.isEmpty(loanManageList.getUnderLineOrderList()
							.get(position).getPackageName())) {
						viewHolder2.payMoneyFinanceProductTx
								.setText(loanManageList.getUnderLineOrderList()
										.get(position).getPackageName());
					}
					// The car line is set only when the car name is non-empty, unlike the
					// paying-state branch, which always writes it.
					if (!StrUtil.isEmpty(loanManageList.getUnderLineOrderList()
							.get(position).getCarName())) {
						viewHolder2.payMoneySelectCarTx.setText(loanManageList
								.getUnderLineOrderList().get(position)
								.getCarName()
								+ " ("
								+ loanManageList.getUnderLineOrderList()
										.get(position).getCarPriceText() + "元)");
					}
					viewHolder2.payMoneyorderNewOldFlag.setVisibility(View.GONE);
					viewHolder2.payMoneyOrdeTimeTx.setPadding(
							Utils.dip2px(mContext, 5), 0, 0, 0);
				}
			}
				break;
			default:
				break;
			}
		}
		return convertView;
	}

	// 显示无权限提示
	private void showNoPermissionTip() {
		// Plain hint dialog whose single button only dismisses it. The phone-call dialog's call
		// button opens it through the permission check.
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage(mContext.getString(R.string.hint_tel_no_permission));
		builder.setTitle(mContext.getString(R.string.hint_title));
		builder.setPositiveButton(mContext.getString(R.string.hint_ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	// 订单Item
	class ViewHolder1 {
		/**
		 * Fields are written in getView's inflate branch and read in the ONLINE_ITEM and
		 * UNDER_LINE_ITEM binding branches.
		 */
		private StepView mStepView;// 步骤view
		private RelativeLayout onlineAdviserLayout; // 线上单展示的顾问布局
		private TextView progressRemindContentTx;// 进度提醒
		private TextView remindCreateTimeTx;// 进度创建时间
		private TextView loanFinanceProductTx;// 贷款产品
		private TextView loanSelectCar; // 贷款车型
		private SimpleDraweeView AdviserImg; // 顾问头像
		private TextView adviserName; // 顾问名字
		private ImageView goldMedal;// 顾问等级
		private TextView adviserServiceNumber; // 服务人数
		private ImageView adviserPhone;// 拨打电话按钮
		private TextView adviserFavourableRate; // 好评率
		private View onlineAdviserDivider; // 分割线
		private TextView underlineOrderStatus;// 订单状态
		private SimpleDraweeView underlineOrderCarLogo;// 图标
		private TextView orderCreateTimeTx; // 订单创建时间
		private RelativeLayout wxLayout; // 微信布局
		private RelativeLayout paybackCommentLayout;// 支付、退款、评价布局
		private TextView hasPayMoneyTx;// 付款、退款金额，仅显示其中之一
		private TextView commentTx; // 评价
		private TextView paybackTx; // 支付或退款
		private TextView orderNewOldFlag; // 新车二手车标志

	}

	// 付款item
	class ViewHolder2 {
		/**
		 * Fields are written in getView's inflate branch. The binding branches read only some of
		 * them, such as the order texts, the car logo, the remaining-repayment views and the flag.
		 */
		private RelativeLayout payMuchMoneyLayout; // 付款金额布局
		private TextView payMoneyNowNumberTx; // 立即支付金额
		private TextView payMoneyNowTx;
		private RelativeLayout payMoneyAdviserLayout; // 顾问布局
		private TextView payMoneyOrderStatus;
		private SimpleDraweeView payMoneyOrderCarLogo;
		private TextView payMoneyOrdeTimeTx;
		private TextView payMoneyFinanceProductTx; // 金融产品
		private TextView payMoneySelectCarTx; // 购买车型

		private RelativeLayout payMoneySurplusLayout; // 剩余还款布局
		private TextView remainingPayMoneyNumber;
		private ImageView remainingPayMoneyImg;

		private SimpleDraweeView payMoneyAdviserImg; // 顾问头像
		private TextView payMoneyAdviserName; // 顾问名字
		private ImageView payMoneyGoldMedal;// 顾问等级
		private TextView payMoneyAdviserServiceNumber; // 服务人数
		private ImageView payMoneyAdviserPhone;// 拨打电话按钮
		private TextView payMoneyAdviserFavourableRate; // 好评率
		private TextView payMoneyorderNewOldFlag; // 新车二手车标志
	}

	/**
	 * Receives the button's label text, the child order id and the pay URL for online orders. The
	 * label tells a pay tap from a refund tap.
	 */
	public interface OnItemClickListener {
		void onItemClick(String textStr, String id, String url);
	}

	/**
	 * Must be set through setOnItemClickListener before pay or refund buttons are tapped.
	 */
	private OnItemClickListener mOnItemClickListener;

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
	}

	/**
	 * Swaps in new data without notifying the list, so rows change only after the caller triggers
	 * a redraw such as notifyDataSetChanged. A null value makes getCount report zero.
	 */
	public void updateParam(LoanManageList param) {
		this.loanManageList = param;
	}

	/**
	 * Shown when an adviser has no 400 number to call. Its single button only dismisses it.
	 */
	public void showTip() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage(mContext.getString(R.string.hint_no_tel));
		builder.setTitle(mContext.getString(R.string.hint_title));
		builder.setPositiveButton(mContext.getString(R.string.hint_ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	/**
	 * Dials phoneNumber as last stored by an adviser phone tap, so it has to be called after such
	 * a tap has set the number.
	 */
	public void callPhone() {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
				+ phoneNumber));
		mContext.startActivity(intent);
	}
}
