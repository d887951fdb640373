/*
 * Turns the address row at a fixed position into a JSON string and hands it to the address list
 * fragment's edit screen. The adapter's items must hold ContentInfo objects, and its fragment must
 * be a UserAddressListFragment.
 */
package gardano.trojan.com.gardano.Adapter;

import android.view.View;

import org.json.JSONObject;

import gardano.trojan.com.gardano.SubFragment.UserAddressListFragment;
import gardano.trojan.com.gardano.model.ContentInfo;

class AddressSubmitClickListener implements View.OnClickListener
{
    final CartItemAdapter adapter;
    final int position;

    AddressSubmitClickListener(CartItemAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // Any exception is printed and swallowed, including a failed cast of the row or the
        // fragment, and in that case the edit screen does not open.
        try{
            // A null value leaves its key out.
            JSONObject jObj = new JSONObject();
            jObj.put("idx", ((ContentInfo)(adapter.items.get(position))).getIdx());
            jObj.put("name", ((ContentInfo)(adapter.items.get(position))).getName());
            jObj.put("phone", ((ContentInfo)(adapter.items.get(position))).getPhone());
            jObj.put("address", ((ContentInfo)(adapter.items.get(position))).getAddress());
            jObj.put("addr1", ((ContentInfo)(adapter.items.get(position))).getProvince());
            jObj.put("addr2", ((ContentInfo)(adapter.items.get(position))).getCity());
            jObj.put("addr3", ((ContentInfo)(adapter.items.get(position))).getDistrict());

            ((UserAddressListFragment) adapter.fragment).openEditAddress(jObj.toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
