/*
 * Runnable posted by Splash that opens MainActivity, copies notification data from the splash
 * intent, starts push work and closes the splash screen. The string extra notifi_action is parsed
 * to an int and stored as notifi_type. Types 1 and 4 also forward bundle_idx, types 2 and 3
 * forward notifi_link, and any other value forwards nothing more.
 */
package gardano.trojan.com.gardano;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.android.pushservice.PushManager;

import gardano.trojan.com.gardano.Baidu.AppMetaHelper;
import gardano.trojan.com.gardano.Main.MainActivity;

class LaunchMainRunnable implements Runnable {

                /**
                 * The splash activity whose intent is read and which is finished after the launch.
                 */
                final Splash activity;

                LaunchMainRunnable(Splash activity) {
                    this.activity = activity;
                }

                @Override
                public void run() {
                    Intent dummyIntent = new Intent(activity, MainActivity.class);
                    if (activity.getIntent().getExtras() != null) {
                        final Bundle bundle = activity.getIntent().getExtras();
                        String action = bundle.getString("notifi_action");
                        if (action != null) {
                            // The action arrives as text, so "2", for example, becomes type 2 and
                            // forwards notifi_link.
                            int actionInt = Integer.parseInt(action);
                            dummyIntent.putExtra("notifi_type", actionInt);
                            switch (actionInt) {
                                case 1:
                                    dummyIntent.putExtra("bundle_idx",
                                            bundle.getString("bundle_idx"));
                                    break;
                                case 2:
                                    dummyIntent.putExtra("notifi_link",
                                            bundle.getString("notifi_link"));
                                    break;
                                case 3:
                                    dummyIntent.putExtra("notifi_link",
                                            bundle.getString("notifi_link"));
                                    break;
                                case 4:
                                    dummyIntent.putExtra("bundle_idx",
                                            bundle.getString("bundle_idx"));
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    // Push work starts on every launch, whether or not a notification action was
                    // present, using the api_key value read through AppMetaHelper.
                    PushManager.startWork(activity.getApplicationContext(),
                            0, AppMetaHelper.getMetaData(activity, "api_key"));

                    // finish runs right after startActivity, so pressing back in MainActivity does
                    // not return to the splash.
                    activity.startActivity(dummyIntent);
                    activity.finish();
                }
            }
