package gardano.trojan.com.gardano.Adapter;

import android.view.View;

import org.json.JSONObject;

import gardano.trojan.com.gardano.SubFragment.UserAddressListFragment;
import gardano.trojan.com.gardano.model.ContentInfo;

/**
 * Opens the edit screen for the address at the captured position and passes it over as a JSON
 * string.
 */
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
        try{
            // Keys take idx from getImageUrl, name from getAuthor, phone from getLanguage, address
            // from getUrl, and addr1 to addr3 from title, subtitle and description. A null value
            // leaves its key out.
            JSONObject jObj = new JSONObject();
            jObj.put("idx", ((ContentInfo)(adapter.items.get(position))).getImageUrl());
            jObj.put("name", ((ContentInfo)(adapter.items.get(position))).getAuthor());
            jObj.put("phone", ((ContentInfo)(adapter.items.get(position))).getLanguage());
            jObj.put("address", ((ContentInfo)(adapter.items.get(position))).getUrl());
            jObj.put("addr1", ((ContentInfo)(adapter.items.get(position))).getTitle());
            jObj.put("addr2", ((ContentInfo)(adapter.items.get(position))).getSubtitle());
            jObj.put("addr3", ((ContentInfo)(adapter.items.get(position))).getDescription());

            ((UserAddressListFragment) adapter.fragment).openEditAddress(jObj.toString());
        }
        catch (Exception e)
        {
            // Any failure (JSON, cast or index) is only logged, and the edit screen is then not
            // opened.
            e.printStackTrace();
        }
    }
}
