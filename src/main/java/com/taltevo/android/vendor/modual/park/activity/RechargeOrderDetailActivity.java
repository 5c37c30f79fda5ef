/*
 * Displays one parking recharge order that the caller passes as a JSON string in the launching
 * intent. actionActivity stores the JSON under the "json" extra. onCreate inflates the layout,
 * binds the views in initView, then calls loadData and initListener. loadData parses the JSON into
 * a DTO and fills each row, hiding most rows whose value is null or empty. The recharge type and
 * the order status choose between monthly and temporary labels and between failure and refund
 * notices. initView must run before loadData, because loadData writes into the bound fields, and
 * loadData must set dto before the click listener can read it.
 */
package com.taltevo.android.vendor.modual.park.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderStatus;
import com.taltevo.parking.rest.parking.ParkingRechargeType;
import com.taltevo.rest.general.order.GorderPayType;
import com.taltevo.rest.payment.PaidTypeStatus;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class RechargeOrderDetailActivity extends BaseFragmentActivity {

    /**
     * Used for the paid time; DATE_FORMAT formats the monthly validity range and TIME_FORMAT the
     * temporary parking range, which carries no year.
     */
    private final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    /**
     * Keeps at most two decimals and drops trailing zeros, so a price of 12.50 prints as "12.5"
     * and 10.00 prints as "10". Longer fractions round to two places, so 3.456 prints as "3.46".
     */
    private final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    private TextView mTvPayNotification;
    private TextView mTvOrderStatus;
    private TextView mTvPlateNum;
    private TextView mTvPayType;
    private TextView mTvPayAmount;
    private TextView mTvParkingStartEndTime;
    private TextView mTvParkingDuration;
    private TextView mTvParkingLot;
    private TextView mTvOrderNo;
    private TextView mTvTransactionNo;
    private TextView mTvPayTime;
    private TextView mTvPayMode;
    private TextView mTvPayMethod;
    private LinearLayout mCustomServiceContainer;
    private LinearLayout mParkingDurationContainer;
    private TextView mTvPeriodContainer;
    private TextView mTvPayAmountTitle;
    private LinearLayout mPayMonthContainer;
    private TextView mTvPayMonth;

    /**
     * Set once in loadData and read later by the customer service click handler to get the phone
     * contact.
     */
    private ParkingRechargeOrderDTO dto;

    /**
     * The "json" key must match the extra that loadData reads back with getStringExtra.
     */
    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, RechargeOrderDetailActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_order_detail);
        // Views must be bound before loadData fills them, and dto must be loaded before the
        // listener can dial its contact.
        initView();
        loadData();
        initListener();
    }

    private void initView() {
        mTvPayNotification = findViewById(R.id.tv_pay_notification);
        mTvOrderStatus = findViewById(R.id.tv_order_status);
        mTvPlateNum = findViewById(R.id.tv_plate_num);
        mTvPayType = findViewById(R.id.tv_pay_type);
        mTvPayAmountTitle = findViewById(R.id.tv_pay_amount_title);
        mTvPayAmount = findViewById(R.id.tv_pay_amount);
        mPayMonthContainer = findViewById(R.id.pay_month_container);
        mTvPayMonth = findViewById(R.id.tv_pay_month);
        mTvPeriodContainer = findViewById(R.id.tv_period_container);
        mTvParkingStartEndTime = findViewById(R.id.tv_parking_start_end_time);
        mParkingDurationContainer = findViewById(R.id.parking_duration_container);
        mTvParkingDuration = findViewById(R.id.tv_parking_duration);
        mTvParkingLot = findViewById(R.id.tv_parking_lot);
        mTvOrderNo = findViewById(R.id.tv_order_no);
        mTvTransactionNo = findViewById(R.id.tv_transaction_no);
        mTvPayTime = findViewById(R.id.tv_pay_time);
        mTvPayMode = findViewById(R.id.tv_pay_mode);
        mTvPayMethod = findViewById(R.id.tv_pay_method);
        mCustomServiceContainer = findViewById(R.id.custom_service_container);
    }

    private void loadData() {
        // The result is dereferenced straight away, so the extra must hold a
        // ParkingRechargeOrderDTO in JSON form.
        dto = GsonHelper.fromJson(getIntent().getStringExtra("json"), ParkingRechargeOrderDTO.class);
        // A null or unrecognised recharge type skips this block, leaving the layout's default
        // titles and visibility for the month, period and duration rows.
        if (dto.getRechargeType() != null) {
            ParkingRechargeType type = ParkingRechargeType.fromCode(dto.getRechargeType());
            if (type != null) {
                switch (type) {
                    case MONTHLY:
                        mTvPayAmountTitle.setText(R.string.title_recharge_pay_cost);
                        if (dto.getMonthCount() != null) {
                            // The month count is reduced to an int before display, so a count of 3
                            // shows as "3".
                            mTvPayMonth.setText(String.valueOf(dto.getMonthCount().intValue()));
                            mPayMonthContainer.setVisibility(View.VISIBLE);
                        } else {
                            mPayMonthContainer.setVisibility(View.GONE);
                        }
                        mTvPeriodContainer.setText(R.string.oa_validity_of_recharge);
                        if (dto.getStartPeriod() != null && dto.getEndPeriod() != null) {
                            // Both ends are formatted as year-month-day and passed into the
                            // two-argument date_to_format string; the same resource is used for
                            // temporary orders with a different date pattern.
                            mTvParkingStartEndTime.setText(String.format(getString(R.string.date_to_format), DATE_FORMAT.format(dto.getStartPeriod()), DATE_FORMAT.format(dto.getEndPeriod())));
                        } else {
                            // This hides the whole start/end row, including the period label set
                            // just above.
                            findViewById(R.id.parking_start_end_time_container).setVisibility(View.GONE);
                        }
                        // Monthly orders never show a parking duration.
                        mParkingDurationContainer.setVisibility(View.GONE);
                        break;
                    case TEMPORARY:
                        mTvPayAmountTitle.setText(R.string.activity_recharge_order_detail_text_2);
                        mPayMonthContainer.setVisibility(View.GONE);
                        mTvPeriodContainer.setText(R.string.activity_recharge_order_detail_text_4);
                        if (dto.getStartPeriod() != null && dto.getEndPeriod() != null) {
                            // TIME_FORMAT gives month-day hour:minute, so a temporary order's
                            // range has no year.
                            mTvParkingStartEndTime.setText(getString(R.string.date_to_format, TIME_FORMAT.format(dto.getStartPeriod()), TIME_FORMAT.format(dto.getEndPeriod())));
                            mTvParkingStartEndTime.setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.parking_start_end_time_container).setVisibility(View.GONE);
                        }
                        if (dto.getParkingTime() != null) {
                            // The raw parking time value is inserted into park_minutes_format as
                            // is, without conversion.
                            mTvParkingDuration.setText(getString(R.string.park_minutes_format, dto.getParkingTime()));
                            mParkingDurationContainer.setVisibility(View.VISIBLE);
                        } else {
                            mParkingDurationContainer.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        if (dto.getStatus() != null) {
            // An unknown status code yields null, and then neither the status text nor the notice
            // rows are changed.
            ParkingRechargeOrderStatus status = ParkingRechargeOrderStatus.fromCode(dto.getStatus());
            if (status != null) {
                mTvOrderStatus.setText(status.getDescription());
                switch (status) {
                    case FAILED:
                        mTvPayNotification.setText(R.string.park_order_abnormal_tip);
                        mTvPayNotification.setVisibility(View.VISIBLE);
                        // The customer service row is shown only when there is a non-empty contact
                        // to dial, because its click handler calls that number.
                        if (!Utils.isNullString(dto.getContact())) {
                            mCustomServiceContainer.setVisibility(View.VISIBLE);
                        } else {
                            mCustomServiceContainer.setVisibility(View.GONE);
                        }
                        break;
                    case REFUNDED:
                        mTvPayNotification.setText(R.string.park_refunded_tip);
                        mTvPayNotification.setVisibility(View.VISIBLE);
                        if (!Utils.isNullString(dto.getContact())) {
                            mCustomServiceContainer.setVisibility(View.VISIBLE);
                        } else {
                            mCustomServiceContainer.setVisibility(View.GONE);
                        }
                        break;
                    // Successful orders need no notice or support link, so both are hidden.
                    case PAID:
                    case RECHARGED:
                        mTvPayNotification.setVisibility(View.GONE);
                        mCustomServiceContainer.setVisibility(View.GONE);
                        break;
                    // Any other status keeps the layout's default visibility for the notice and
                    // the support row.
                    default:
                        break;
                }
            }
        }

        if (!Utils.isNullString(dto.getPlateNumber())) {
            mTvPlateNum.setText(dto.getPlateNumber());
        } else {
            findViewById(R.id.plate_num_container).setVisibility(View.GONE);
        }

        // The type is decoded a second time here to fill the type row. The row is hidden both when
        // the code is null and when it matches no known type.
        if (dto.getRechargeType() != null) {
            ParkingRechargeType type = ParkingRechargeType.fromCode(dto.getRechargeType());
            if (type != null) {
                mTvPayType.setText(type.getDescribe());
            } else {
                findViewById(R.id.pay_type_container).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.pay_type_container).setVisibility(View.GONE);
        }

        if (dto.getPrice() != null) {
            // The formatted number is inserted into price_format; a price of 12.50 gives "12.5"
            // inside that template.
            mTvPayAmount.setText(String.format(getString(R.string.price_format), DECIMAL_FORMAT.format(dto.getPrice())));
        } else {
            findViewById(R.id.pay_amount_container).setVisibility(View.GONE);
        }

        if (!Utils.isNullString(dto.getParkingLotName())) {
            mTvParkingLot.setText(dto.getParkingLotName());
        } else {
            findViewById(R.id.parking_lot_container).setVisibility(View.GONE);
        }

        if (dto.getOrderNo() != null) {
            // The order number is not a String, so it is converted with toString before display.
            mTvOrderNo.setText(dto.getOrderNo().toString());
        } else {
            findViewById(R.id.order_no_container).setVisibility(View.GONE);
        }

        if (dto.getBizOrderNo() != null) {
            mTvTransactionNo.setText(dto.getBizOrderNo().toString());
        } else {
            findViewById(R.id.transaction_no_container).setVisibility(View.GONE);
        }

        if (dto.getPaidTime() != null) {
            mTvPayTime.setText(FORMAT.format(dto.getPaidTime()));
        } else {
            findViewById(R.id.pay_time_container).setVisibility(View.GONE);
        }

        // Only the enterprise and personal pay codes set the text; an unknown code or any other
        // enum value leaves the layout's default text, and the row stays visible.
        if (dto.getPayMode() != null) {
            GorderPayType payType = GorderPayType.fromCode(dto.getPayMode());
            if (payType != null) {
                switch (payType) {
                    case ENTERPRISE_PAY:
                        mTvPayMode.setText(R.string.enterprises_pay);
                        break;
                    case PERSON_PAY:
                        mTvPayMode.setText(R.string.individual_pay);
                        break;
                    default:
                        break;
                }
            }
        } else {
            // 如果返回null默认显示个人支付
            mTvPayMode.setText(R.string.individual_pay);
        }
        // Only WeChat Pay and Alipay get a label; other codes keep the row visible with its
        // default text. Only a null paid type hides the row.
        if (dto.getPaidType() != null) {
            PaidTypeStatus paidType = PaidTypeStatus.fromCode(dto.getPaidType());
            if (paidType != null) {
                switch (paidType) {
                    case WECHATPAY:
                        mTvPayMethod.setText(R.string.wechat);
                        break;
                    case ALIPAY:
                        mTvPayMethod.setText(R.string.alipay);
                        break;
                    default:
                        break;
                }
            }
        } else {
            findViewById(R.id.pay_method_container).setVisibility(View.GONE);
        }

    }

    private void initListener() {
        // The row is made visible only for failed or refunded orders that have a non-empty
        // contact, so in those cases the handler has a number to dial.
        mCustomServiceContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Passes the order's contact straight to DeviceUtils.call, with no check made here
                // when the click fires.
                DeviceUtils.call(RechargeOrderDetailActivity.this, dto.getContact());
            }
        });
    }
}
