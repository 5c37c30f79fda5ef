/*
 * Robolectric tests for RechargeOrderDetailActivity, which reads an order as JSON from the json
 * extra and fills its detail views. open builds the intent and runs the activity through setup.
 * code turns a ParkingRechargeType name into its numeric code so the JSON carries the same value
 * the enum defines, and text reads a TextView's current string. One test covers a failed monthly
 * order with a contact, the other a paid temporary order without one.
 */
package com.taltevo.android.vendor.modual.park.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RechargeOrderDetailActivityTest {

    private RechargeOrderDetailActivity open(String json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeOrderDetailActivity.class);
        intent.putExtra("json", json);
        return Robolectric.buildActivity(RechargeOrderDetailActivity.class, intent).setup().get();
    }

    @Test
    public void failedMonthlyOrderShowsNoticeAndDialsCustomService() {
        // The order is monthly with status FAILED, three months, a contact and a plate number.
        RechargeOrderDetailActivity activity = open("{\"rechargeType\":" + code("MONTHLY")
                + ",\"status\":" + ParkingRechargeOrderStatus.FAILED.getCode()
                + ",\"monthCount\":3,\"contact\":\"10086\",\"plateNumber\":\"A12345\"}");

        // The status text is the enum's description. A monthly order shows the month count and the
        // plate and hides the parking duration.
        assertEquals(ParkingRechargeOrderStatus.FAILED.getDescription(), text(activity, R.id.tv_order_status));
        assertEquals("3", text(activity, R.id.tv_pay_month));
        assertEquals("A12345", text(activity, R.id.tv_plate_num));
        assertEquals(View.GONE, activity.findViewById(R.id.parking_duration_container).getVisibility());
        View service = activity.findViewById(R.id.custom_service_container);
        assertEquals(View.VISIBLE, service.getVisibility());

        // Tapping customer service starts an ACTION_DIAL intent with the contact as a tel: URI,
        // which the shadow activity records.
        service.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
    }

    @Test
    public void paidTemporaryOrderWithoutContactHidesNoticeAndShowsDuration() {
        RechargeOrderDetailActivity activity = open("{\"rechargeType\":" + code("TEMPORARY")
                + ",\"status\":" + ParkingRechargeOrderStatus.PAID.getCode() + ",\"parkingTime\":45}");

        // Without a contact the notice and the service row are hidden, and with no plate given the
        // plate row is hidden too.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_pay_notification).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.custom_service_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.plate_num_container).getVisibility());
        // parkingTime 45 is shown through the park_minutes_format string.
        assertEquals(activity.getString(R.string.park_minutes_format, 45), text(activity, R.id.tv_parking_duration));
    }

    private static String code(String type) {
        // valueOf throws IllegalArgumentException for a name that is not a ParkingRechargeType
        // constant.
        return String.valueOf(com.taltevo.parking.rest.parking.ParkingRechargeType.valueOf(type).getCode());
    }

    private static String text(RechargeOrderDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
