/*
 * Screen tests for delivery addresses against the local server. They cover adding, editing, making
 * default and deleting addresses in MyAddressListAct, opening that list from the cart module's
 * launcher, and picking one in DeliveryAddressAct for the confirm-order screen. The helpers read
 * row names and row views from the list below its header views, and fill the add-address form
 * through its region picker dialog.
 */
package com.daltetia.JiFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.daltetia.common.proto.MUserAddress;
import com.daltetia.shoppingcar.act.DeliveryAddressAct;
import com.daltetia.shoppingcar.act.LoadingAct;
import com.daltetia.shoppingcar.act.MyAddressListAct;
import com.daltetia.shoppingcar.card.DeliveryAddressCard;
import com.mdx.framework.Frame;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.utility.handle.MHandler;
import com.mdx.framework.widget.MPageListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Managing delivery addresses, and picking one for an order. */
public class AddressTest extends AppTest {

    private static MPageListView list(FragmentActivity screen) {
        return (MPageListView) screen.findViewById(R.id.deliveryaddress_listview);
    }

    /** The names the list shows, in order. */
    private static List<String> names(FragmentActivity screen) {
        List<String> names = new ArrayList<String>();
        MPageListView list = list(screen);
        // Children before getHeaderViewsCount are headers and are skipped, so index 0 is the first
        // address row.
        for (int i = list.getHeaderViewsCount(); i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.itemdeliveryaddress_tvname))
                    .getText().toString());
        }
        return names;
    }

    private static View row(FragmentActivity screen, int index) {
        MPageListView list = list(screen);
        // The index counts address rows only; the header offset is added here.
        return list.getChildAt(list.getHeaderViewsCount() + index);
    }


    /** Fills AddAddressAct: the region from the picker (its province at that index), then the fields. */
    private void fill(FragmentActivity form, int province, String name, String address) {
        // Opens the region picker and uses its first spinner as the province. settle lets the work
        // queued by the selection finish before the first button confirms.
        click(form, R.id.addaddress_relayoutquyu);
        Dialog picker = ShadowDialog.getLatestDialog();
        View content = picker.findViewById(android.R.id.content);
        find(content, Spinner.class).get(0).setSelection(province);
        settle();
        find(content, Button.class).get(0).performClick();
        type(form, R.id.addaddress_edtname, name);
        // Phone and postcode are fixed; only name, address and region vary from call to call.
        type(form, R.id.addaddress_edtphone, "13912345678");
        type(form, R.id.addaddress_edtaddress, address);
        type(form, R.id.addaddress_edtyoubian, "130000");
    }


    @Test
    public void cartModuleLauncherOpensTheAddressList() throws Exception {
        register(newPhone(), "secret1");
        addAddress("王五", 1);
        FragmentActivity launcher = Robolectric.buildActivity(LoadingAct.class).setup().get();
        click(launcher, R.id.btn_buy);
        // The buy button leads to the address list, which shows the one address added.
        assertEquals("[王五]", names(openNext(launcher)).toString());
    }

    @Test
    public void manageDeliveryAddresses() throws Exception {
        register(newPhone(), "secret1");
        FragmentActivity screen = open(MyAddressListAct.class);

        click(screen, R.id.itemheadlayout_btnright);
        FragmentActivity form = openNext(screen);
        fill(form, 2, "", "人民大街1号");
        // Province index 2 in the picker gives this region text.
        assertEquals("吉林省长春市南关区",
                ((TextView) form.findViewById(R.id.addaddress_tvaddresschoice)).getText().toString());
        click(form, R.id.addaddress_btnconfrim);
        // An empty name is refused with a prompt; the form stays open and can be submitted again.
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.addaddress_edtname, "张三");
        click(form, R.id.addaddress_btnconfrim);
        assertEquals("新增地址成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[张三]", names(screen).toString());

        click(screen, R.id.itemheadlayout_btnright);
        form = openNext(screen);
        fill(form, 0, "李四", "长安街2号");
        click(form, R.id.addaddress_btnconfrim);
        // After the second add, the list holds two cards.
        assertEquals(2, ((CardAdapter) list(screen).getListAdapter()).getCount());

        // Clicking a row's moveview in the managed list opens the edit form for that address.
        row(screen, 1).findViewById(R.id.itemdeliveryaddress_moveview).performClick();
        form = openNext(screen);
        type(form, R.id.addaddress_edtname, "李四四");
        click(form, R.id.addaddress_checkboxdefault);
        click(form, R.id.addaddress_btnconfrim);
        assertEquals("修改地址成功", ShadowToast.getTextOfLatestToast());
        // Once 李四四 is the default, it is listed first.
        assertEquals("[李四四, 张三]", names(screen).toString());
        row(screen, 0).findViewById(R.id.itemdeliveryaddress_moveview).performClick();
        click(openNext(screen), R.id.addaddress_btnconfrim); // edited again, the default stays
        // The default flag is checked through the picking list, which is opened fresh.
        assertEquals(1, ((DeliveryAddressCard) ((CardAdapter) list(openDeliveryAddresses())
                .getListAdapter()).get(0)).isDefault());

        // A left swipe slides the row's moveview to the left and uncovers its delete button.
        swipeLeft(row(screen, 1));
        assertTrue(row(screen, 1).findViewById(R.id.itemdeliveryaddress_moveview).getTranslationX() < 0);
        click(row(screen, 1).findViewById(R.id.itemdeliveryaddress_delete));
        // Deleting row 1 leaves only the default address.
        assertEquals("[李四四]", names(screen).toString());
    }

    /**
     * Starts DeliveryAddressAct directly and settles, so the reply with its address list has been
     * delivered.
     */
    private FragmentActivity openDeliveryAddresses() {
        FragmentActivity screen = Robolectric.buildActivity(DeliveryAddressAct.class).setup().get();
        settle();
        return screen;
    }

    @Test
    public void pickDeliveryAddress() throws Exception {
        register(newPhone(), "secret1");
        addAddress("王五", 1);
        addAddress("赵六", 0);
        // A handler registered under the name ConfirmOrderAct records the what and obj of each
        // message sent to that name.
        final List<Object> confirmOrder = new ArrayList<Object>();
        MHandler confirmOrderAct = new MHandler(new MHandler.Owner() {
            @Override
            public void disposeMsg(int what, Object obj) {
                confirmOrder.add(what);
                confirmOrder.add(obj);
            }
        });
        Frame.HANDLES.add("ConfirmOrderAct", confirmOrderAct);
        final List<String> picked = new ArrayList<String>();
        // Records the id extra of each addressId broadcast.
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                picked.add(intent.getStringExtra("id"));
            }
        }, new IntentFilter("addressId"));

        FragmentActivity screen = openDeliveryAddresses();
        // The default address, 王五, is listed first.
        assertEquals("[王五, 赵六]", names(screen).toString());
        click(row(screen, 1).findViewById(R.id.itemdeliveryaddress_moveview));

        // Picking a row sends what 1000 with the picked card to ConfirmOrderAct, broadcasts the
        // address id once and closes the screen.
        MUserAddress chosen = ((DeliveryAddressCard) confirmOrder.get(1)).getData();
        assertEquals(1000, confirmOrder.get(0));
        assertEquals("赵六", chosen.name);
        assertEquals("[" + chosen.id + "]", picked.toString());
        assertTrue(screen.isFinishing());
        // The handler is removed so that later tests don't receive its messages.
        Frame.HANDLES.remove("ConfirmOrderAct", confirmOrderAct);
    }

    @Test
    public void untickingTheDefaultAddressClearsIt() throws Exception {
        register(newPhone(), "secret1");
        addAddress("王五", 1);
        FragmentActivity screen = openDeliveryAddresses();
        // Unticking the default box clears the flag on the server, which shows when the list is
        // loaded again.
        click(row(screen, 0).findViewById(R.id.itemdeliveryaddress_chckbox));
        screen = openDeliveryAddresses();
        assertEquals(0, ((DeliveryAddressCard) ((CardAdapter) list(screen).getListAdapter()).get(0))
                .isDefault());
    }

}
