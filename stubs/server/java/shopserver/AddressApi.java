package shopserver;

import com.daltetia.common.proto.MUserAddress;
import com.daltetia.common.proto.MUserAddressList;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Handler;
import shopserver.ShopServer.Req;

/** The user's delivery addresses (user-only methods). */
final class AddressApi {
    private AddressApi() {
    }

    static void register(Map<String, Handler> h) {
        h.put("MMyAddressList", AddressApi::list);
        h.put("MEditAddress", AddressApi::edit);
        h.put("MDelMyAddress", AddressApi::delete);
    }

    /** The user's addresses, the default first, then in creation order. */
    static List<Data.Address> of(Data.User u) {
        List<Data.Address> all = new ArrayList<Data.Address>();
        for (Data.Address a : ShopServer.data.addresses) {
            if (a.userId.equals(u.id) && a.isDefault) {
                all.add(a);
            }
        }
        for (Data.Address a : ShopServer.data.addresses) {
            if (a.userId.equals(u.id) && !a.isDefault) {
                all.add(a);
            }
        }
        return all;
    }

    static MUserAddress message(Data.Address a) {
        MUserAddress.Builder b = new MUserAddress.Builder();
        b.id = a.id;
        b.area = a.area;
        b.address = a.address;
        b.phone = a.phone;
        b.name = a.name;
        b.zipCode = a.zipCode;
        b.isDefault = a.isDefault ? 1 : 0;
        return b.build();
    }

    private static Message list(Req r) throws Fail {
        List<MUserAddress> rows = new ArrayList<MUserAddress>();
        for (Data.Address a : r.page(of(r.needUser()))) {
            rows.add(message(a));
        }
        MUserAddressList.Builder b = new MUserAddressList.Builder();
        b.address = rows;
        return b.build();
    }

    private static Data.Address find(Data.User u, String id) throws Fail {
        for (Data.Address a : ShopServer.data.addresses) {
            if (a.id.equals(id) && a.userId.equals(u.id)) {
                return a;
            }
        }
        throw new Fail("地址不存在");
    }

    /** Adds (no id) or edits an address of the user; an absent field keeps its value. */
    private static Message edit(Req r) throws Fail {
        Data d = ShopServer.data;
        Data.User u = r.needUser();
        String id = r.str("id");
        Data.Address a;
        boolean first = false;
        if (id == null || id.trim().isEmpty()) {
            first = of(u).isEmpty();
            a = new Data.Address();
            a.id = d.newId();
            a.userId = u.id;
            a.area = a.address = a.phone = a.name = a.zipCode = "";
            d.addresses.add(a);
        } else {
            a = find(u, id.trim());
        }
        a.area = keep(r.str("area"), a.area);
        a.address = keep(r.str("address"), a.address);
        a.phone = keep(r.str("phone"), a.phone);
        a.name = keep(r.str("name"), a.name);
        a.zipCode = keep(r.str("zipCode"), a.zipCode);
        Integer isDefault = r.integer("isDefault");
        if (isDefault != null && isDefault == 1) {
            for (Data.Address o : of(u)) {
                o.isDefault = false;
            }
            a.isDefault = true;
        } else if (isDefault != null && isDefault == 0) {
            a.isDefault = false;
        }
        if (first) {
            a.isDefault = true; // the user's first address is the default
        }
        return AccountApi.ret(a.id);
    }

    private static String keep(String v, String old) {
        return v == null ? old : v;
    }

    private static Message delete(Req r) throws Fail {
        Data.User u = r.needUser();
        String id = r.need("id", "地址不存在");
        ShopServer.data.addresses.remove(find(u, id));
        return AccountApi.ret("ok");
    }
}
