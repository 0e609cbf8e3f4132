/*
 * Shows a list of image URLs as zoomable pages. Each page is a PhotoView built in code with a
 * black background, loaded by Glide after "medium_" in its URL is replaced with "big_". One zoom
 * scale is held for all pages: setScale stores it and notifies, and because getItemPosition always
 * answers POSITION_NONE the pager rebuilds every page, so instantiateItem applies the new scale.
 * Taps and confirmed long-press saves report the page position to the listeners set through the
 * setters.
 */
package com.torritor.mixture.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.mixture.application.GlideApp;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.view.HintDialog;
import com.torritor.topbuy.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {
	private Context context;
	private com.bumptech.glide.request.RequestOptions requestOptions;
	private List<String> urls;
	private float scale = 1; // 缩放比例
	private OnPhotoClickListener clickListener;
	private OnPhotoSaveListener saveListener;
	private boolean longPressEnabled = false;

	public PhotoPagerAdapter(Context context, List<String> urls) {
		this.urls = urls;
		this.context = context;
		// Uses fitCenter scaling, the default image as both placeholder and error image, and disk
		// caching of both source and transformed data.
		requestOptions = new com.bumptech.glide.request.RequestOptions().fitCenter()
				.placeholder(R.mipmap.image_default)
				.error(R.mipmap.image_default)
				.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		PhotoView photoView = new PhotoView(context);
		String url = urls.get(position);
		if (!StringUtils.isEmpty(url)) {
			url = url.replace("medium_", "big_");
		}
		GlideApp.with(context).load(url).apply(requestOptions).into(photoView);
		photoView.setBackgroundColor(context.getResources().getColor(R.color.black));
		photoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// There is no null check here, so setOnPhotoClickListener must come before the
				// user can tap a page.
				clickListener.onPhotoClick(position);
			}
		});
		// save image
		if (longPressEnabled) {
			// The rewritten URL is copied into a final local so the inner listener can read it. A
			// save is reported only when that URL is non-empty and a save listener is set.
			String finalUrl = url;
			photoView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					HintDialog hintDialog = new HintDialog(context);
					hintDialog.setHint("Save picture");
					hintDialog.setConfirmListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (!StringUtils.isEmpty(finalUrl) && saveListener != null) {
								saveListener.onSave(position);
							}
						}
					});
					hintDialog.show();
					return true;
				}
			});
		}
		photoView.setScale(scale, true);
		container.addView(photoView);
		return photoView;
	}

	@Override
	public int getItemPosition(@NonNull Object object) {
		// After any notifyDataSetChanged every page is treated as gone, so all pages are destroyed
		// and recreated. Recreated pages also read the current longPressEnabled, which
		// setLongPressEnabled itself does not push to existing pages.
		return POSITION_NONE;
	}

	public void setScale(float scale) {
		this.scale = scale;
		notifyDataSetChanged();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	public  void  setOnPhotoClickListener(OnPhotoClickListener listener){
		this.clickListener = listener;
	}
	public  void setOnPhotoSaveListener(OnPhotoSaveListener listener){
		this.saveListener = listener;
	}
	public void setLongPressEnabled(boolean enable) {
		this.longPressEnabled = enable;
	}
	public interface OnPhotoClickListener{
		 void onPhotoClick(int position);
	}

	public interface OnPhotoSaveListener {
		 void onSave(int position);
	}
}
