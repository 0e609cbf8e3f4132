/*
 * Builds ViewPager pages that each show one image loaded by Glide from a list of URLs, replacing
 * "medium_" in each URL with "big_" before loading. Each page is inflated from a layout, added to
 * the container in instantiateItem and removed again in destroyItem. The page view itself is the
 * key object, which isViewFromObject compares by identity. Tapping an image reports its page
 * position to the registered click listener.
 */
package com.torritor.mixture.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torritor.mixture.application.GlideApp;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.view.HintDialog;
import com.torritor.topbuy.R;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
	private Context context;
	private com.bumptech.glide.request.RequestOptions requestOptions;
	private List<String> urls;
	private OnImageClickListener clickListener;
	private OnImageSaveListener saveListener;
	private boolean longPressEnabled = false;

	public ImagePagerAdapter(Context context, List<String> urls) {
		this.urls = urls;
		this.context = context;
		// One option set is shared by every page: centerInside scaling, the default image both
		// while loading and on error, and disk caching of both source and transformed data.
		requestOptions = new com.bumptech.glide.request.RequestOptions()
				.centerInside()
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
	@SuppressLint("CheckResult")
	public Object instantiateItem(ViewGroup container, final int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_viewpager_image, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.viewpager_iv);
		String url = urls.get(position);
		if(!StringUtils.isEmpty(url)){
			// For example "pics/medium_1.jpg" becomes "pics/big_1.jpg". Every occurrence is
			// replaced, and an empty or null URL goes to Glide unchanged.
			url = url.replace("medium_","big_");
		}
		GlideApp.with(context).load(url).apply(requestOptions).into(imageView);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// There is no null check here, so setOnImageClickListener must be called before a
				// page can be tapped.
				clickListener.onImageClick(position);
			}
		});
		// save image
		if (longPressEnabled) {
			imageView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					HintDialog hintDialog = new HintDialog(context);
					hintDialog.setHint("Save picture");
					hintDialog.setConfirmListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (saveListener != null) {
								saveListener.onSave(position);
							}
						}
					});
					hintDialog.show();
					return true;
				}
			});
		}
		container.addView(view);
		return view;
	}

	public  void  setOnImageClickListener(OnImageClickListener listener){
		this.clickListener = listener;
	}

	public interface OnImageClickListener{
		 void onImageClick(int position);
	}
	public interface OnImageSaveListener {
		 void onSave(int position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
