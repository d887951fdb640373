/*
 * Binds the comment and reply entries of a feed to list rows. Each row holds both a comment layout
 * and an indented reply layout, and only one of them is shown. ProductInfo.isComment() picks the
 * layout; getView then fills that side's text, avatar and optional attached image through the
 * shared ImageLoader singleton, using the cached displayOptions. Click and load listeners are
 * created on each bind with the adapter and row position, so they read the item back from items
 * when they fire. Row views are recycled through a FeedHolder stored as the view tag.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import gardano.trojan.com.gardano.AppController;
import de.hdodenhof.circleimageview.CircleImageView;
import gardano.trojan.com.gardano.ImageUtil.fitImageView_2_3_1;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.model.ProductInfo;

public class FeedAdapter extends ArrayAdapter<ProductInfo> {
    /**
     * Package-visible so the listener classes here can reach it; ZoomLinkClickListener2 starts its
     * activity from this context.
     */
    Context context;
    /**
     * Live list held by reference, not handed to ArrayAdapter storage. getCount and every bind
     * read it directly, and ProfileImageLoadingListener and ZoomLinkClickListener2 index it by
     * position.
     */
    ArrayList<ProductInfo> items;
    private int layoutResId = 0;

    /**
     * Built once in the constructor with memory and disk caching and EXIF orientation. It is
     * shared with ProfileImageLoadingListener for its follow-up load.
     */
    DisplayImageOptions displayOptions = null;

    public FeedAdapter(Context context, int layoutResId, ArrayList<ProductInfo> items) {
        super(context, layoutResId);

        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;

        // Runs before any ImageLoader.getInstance() call that getView makes.
        AppController.initImageLoader(context);

        this.displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    @Override
    public int getCount() {
        // Size comes from the held list, since the super constructor is given no items.
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;
        // Filled only when a new row is inflated; for a recycled row it is replaced by the holder
        // saved in the tag.
        FeedHolder holder = new FeedHolder();

        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(layoutResId, parent, false);

            holder.lineView = view.findViewById(R.id.view_line);
            holder.mainContainer = (LinearLayout) view.findViewById(R.id.ll_main_rp);
            holder.profileView = (CircleImageView) view.findViewById(R.id.iv_profile);
            holder.mainImageView = (fitImageView_2_3_1) view.findViewById(R.id.iv_main_img);
            holder.nickView = (TextView) view.findViewById(R.id.tv_nick);
            holder.replyView = (TextView) view.findViewById(R.id.tv_reply);
            holder.timeView = (TextView) view.findViewById(R.id.tv_time);

            holder.subContainer = (LinearLayout) view.findViewById(R.id.ll_sub_rp);
            holder.subProfileView = (CircleImageView) view.findViewById(R.id.iv_profile_sub);
            holder.subImageView = (fitImageView_2_3_1) view.findViewById(R.id.iv_sub_img);
            holder.subNickView = (TextView) view.findViewById(R.id.tv_nick_sub);
            holder.subReplyView = (TextView) view.findViewById(R.id.tv_reply_sub);
            holder.subTimeView = (TextView) view.findViewById(R.id.tv_time_sub);

            view.setTag(holder);
        } else {
            holder = (FeedHolder) view.getTag();
        }

        // The divider above a row is hidden for the first row only. It is shown again when a
        // recycled view lands on a later position.
        if (position == 0) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }

        // A fresh divider spec, 1 pixel high, is made on each bind; only its left margin differs
        // between the two row kinds.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);

        if (items.get(position).isComment()) {
            // Comment rows indent the divider by 55dp and reply rows by 100dp, so reply dividers
            // start further right.
            params.leftMargin = (int) CommonUtils.dpToPx(55, context);

            holder.lineView.setLayoutParams(params);
            holder.mainContainer.setVisibility(View.VISIBLE);
            holder.subContainer.setVisibility(View.GONE);

            // The listener is replaced on every bind, so a recycled view opens the image of the
            // position it now shows.
            holder.mainImageView.setOnClickListener(new ZoomLinkClickListener2(FeedAdapter.this, position));

            // A null image thumb hides the attached image; otherwise the image is shown and loaded
            // with ProfileImageLoadingListener.
            if (items.get(position).getImageThumb() != null) {
                holder.mainImageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(items.get(position).getImageThumb(), holder.mainImageView, displayOptions, new ProfileImageLoadingListener(FeedAdapter.this, position));
            } else {
                holder.mainImageView.setVisibility(View.GONE);
            }

            ImageLoader.getInstance().displayImage(items.get(position).getUserThumb(), holder.profileView, displayOptions, new ProfileImageListener(FeedAdapter.this, position));

            // The nickname is hidden when it is null or the literal text "null"; INVISIBLE keeps
            // its space in the layout.
            if (items.get(position).getSnsNickname() != null && !items.get(position).getSnsNickname().equals("null")) {
                holder.nickView.setVisibility(View.VISIBLE);
                holder.nickView.setText(items.get(position).getSnsNickname());
            } else {
                holder.nickView.setVisibility(View.INVISIBLE);
            }

            holder.replyView.setText(items.get(position).getText());
            holder.timeView.setText(items.get(position).getRegisteredDate());
        } else {
            params.leftMargin = (int) CommonUtils.dpToPx(100, context);

            holder.lineView.setLayoutParams(params);
            // Reply rows show only the sub container and fill it from the reply fields of the same
            // ProductInfo.
            holder.subContainer.setVisibility(View.VISIBLE);
            holder.mainContainer.setVisibility(View.GONE);

            holder.subImageView.setOnClickListener(new ZoomLinkClickListener3(FeedAdapter.this, position));

            if (items.get(position).getReplyImageThumb() != null) {
                holder.subImageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(items.get(position).getReplyImageThumb(), holder.subImageView, displayOptions, new ThumbImageListener(FeedAdapter.this, position));
            } else {
                holder.subImageView.setVisibility(View.GONE);
            }

            ImageLoader.getInstance().displayImage(items.get(position).getReplyUserThumb(), holder.subProfileView, displayOptions, new AvatarImageListener(FeedAdapter.this, position));

            holder.subNickView.setText(items.get(position).getReplyUserNickname());

            // Highlight a leading "@" mention up to the first separator
            if (items.get(position).getReplyText() != null && items.get(position).getReplyText().startsWith("@")) {
                // The loop copies characters from the start until CommonUtils.containsSpace
                // reports one, leaving i at that index, or at the length if none matches. For
                // "@ann hi", with the space reported, substring is "@ann", i is 4 and the tail "
                // hi" follows the coloured mention.
                String tempString = items.get(position).getReplyText();
                String substring = "";
                int i = 0;

                for (i = 0; i < tempString.length(); i++) {
                    if (!CommonUtils.containsSpace(Character.toString(tempString.charAt(i)))) {
                        substring = substring + Character.toString(tempString.charAt(i));
                    } else {
                        break;
                    }
                }

                // The mention and the remainder become two FONT spans joined by a non-breaking
                // space, then are rendered through Html.fromHtml.
                tempString = "<FONT color=#bfa665>" + substring + "</FONT>&nbsp;<FONT color=#000000>" + tempString.substring(i, tempString.length()) + "</FONT>";
                holder.subReplyView.setText(Html.fromHtml(tempString));
            } else if (items.get(position).getTagUserNickname() != null && !items.get(position).getTagUserNickname().equals("null")) {
                String str = "<FONT color=#bfa665>@" + items.get(position).getTagUserNickname() + "</FONT>&nbsp;<FONT color=#000000>" + items.get(position).getReplyText() + "</FONT>";
                holder.subReplyView.setText(Html.fromHtml(str));

            } else {
                // Plain text path, with no markup and no colouring.
                String str = items.get(position).getReplyText();
                holder.subReplyView.setText(str);
            }

            holder.subTimeView.setText(items.get(position).getReplyRegisteredDate());
        }

        return view;
    }

    /**
     * Returns the live list, so changes made through it show after notifyDataSetChanged.
     */
    public ArrayList<ProductInfo> getItems() {
        return items;
    }

    /**
     * View lookups for one inflated row, kept in its tag. The main fields serve comment rows and
     * the sub fields serve reply rows.
     */
    private class FeedHolder {
        private View lineView = null;
        private LinearLayout mainContainer = null;
        private CircleImageView profileView = null;
        private fitImageView_2_3_1 mainImageView = null;
        private TextView nickView = null;
        private TextView replyView = null;
        private TextView timeView = null;

        private LinearLayout subContainer = null;
        private CircleImageView subProfileView = null;
        private fitImageView_2_3_1 subImageView = null;
        private TextView subNickView = null;
        private TextView subReplyView = null;
        private TextView subTimeView = null;
    }
}
