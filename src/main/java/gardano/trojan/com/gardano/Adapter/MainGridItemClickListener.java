/*
 * Click handler for one banner page. It opens the item at its captured position through
 * MainGridFragment and does nothing when the adapter's fragment is of any other type.
 */
package gardano.trojan.com.gardano.Adapter;

import android.view.View;

import gardano.trojan.com.gardano.SubFragment.MainGridFragment;

class MainGridItemClickListener implements View.OnClickListener
{
    final MainGridPagerAdapter adapter;
    final int position;

    MainGridItemClickListener( MainGridPagerAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        if (adapter.fragment instanceof MainGridFragment)
        {
            ((MainGridFragment) (adapter.fragment)).openItem(position);
        }
    }
}
