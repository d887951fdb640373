/*
 * Base activity that shows a MessageHelper info message when each subclass is created and again
 * when it is destroyed, after the FragmentActivity superclass has handled each step.
 */
package gardano.trojan.com.gardano.Base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import gardano.trojan.com.gardano.Util.MessageHelper;

public class ContextFragmentActivity extends FragmentActivity{
		
	/*------------------------------------------------------------------------------*
	 * Implementation part
	 *-----------------------------------------------------------------------------*/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses that call super.onCreate first get this message before their own setup.
		MessageHelper.showInfo(this, "=============OnCreate==========");
	}
	
	 @Override
	    protected void onDestroy() {
		 super.onDestroy();

		 MessageHelper.showInfo(this, "=============OnDestroy==========");
	 }


}
