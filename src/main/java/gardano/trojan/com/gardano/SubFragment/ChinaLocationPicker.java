package gardano.trojan.com.gardano.SubFragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.Http.ParamKeys;

/**
 * Fills the address form's province, city and district fields (tv_seong, tv_si, tv_dong) from
 * the china_locations lists: API_CHINA_ADDRESS_LIST_1 gives the provinces, _2 the cities of the
 * picked province and _3 the districts of the picked city (both by parent_idx). Each list is
 * shown as a picker; a pick fills its field and asks for the next list.
 */
class ChinaLocationPicker {
    final BaseFragment fragment;
    final TextView[] fields;
    private static final ApiEndpoint[] LEVELS = {
            ApiEndpoint.API_CHINA_ADDRESS_LIST_1, ApiEndpoint.API_CHINA_ADDRESS_LIST_2,
            ApiEndpoint.API_CHINA_ADDRESS_LIST_3 };

    ChinaLocationPicker(BaseFragment fragment, TextView province, TextView city, TextView district) {
        this.fragment = fragment;
        this.fields = new TextView[] { province, city, district };
    }

    /** Clears the three fields and asks for the provinces. */
    void start() {
        for (TextView field : fields) field.setText("");
        fragment.GET(fragment, LEVELS[0], null);
    }

    /** Returns false for a reply that is not a location list. */
    boolean onSuccess(String response, ApiEndpoint endpoint) {
        int level = -1;
        for (int i = 0; i < LEVELS.length; i++) if (LEVELS[i] == endpoint) level = i;
        if (level < 0) return false;

        final ArrayList<String> idxs = new ArrayList<>();
        ArrayAdapter<String> names = new ArrayAdapter<>(fragment.getActivity(), android.R.layout.select_dialog_item);
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("STS") == 999) {
                JSONArray locations = json.getJSONObject("DAT").getJSONArray("locations");
                for (int i = 0; i < locations.length(); i++) {
                    idxs.add(locations.getJSONObject(i).getString("idx"));
                    names.add(locations.getJSONObject(i).getString("name"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (names.getCount() == 0) return true;

        final int picked = level;
        final ArrayAdapter<String> list = names;
        new AlertDialog.Builder(fragment.getActivity())
                .setAdapter(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fields[picked].setText(list.getItem(which));
                        if (picked + 1 < LEVELS.length) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put(ParamKeys.PARENT_IDX_KEY, idxs.get(which));
                            fragment.GET(fragment, LEVELS[picked + 1], params);
                        }
                    }
                })
                .show();
        return true;
    }
}
