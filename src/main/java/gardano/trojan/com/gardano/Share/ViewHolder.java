/*
 * Caches child views in a SparseArray keyed by resource id, so each view is looked up once with
 * bindView and later fetched with getView.
 */
package gardano.trojan.com.gardano.Share;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
	private SparseArray<View> views = new SparseArray<View>();
	
	@SuppressWarnings("unchecked")
	public <T extends View> T getView(final Integer id){
		View v = views.get(id);
		return (T) v;
	}
	
	public void setView(View view, Integer id)
	{
		views.put(id, view);
	}
	
	public void bindView(View context, Integer id)
	{
		setView(context.findViewById(id), id);
	}
}
