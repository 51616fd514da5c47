/*
 * Shows up to five benefit messages as an auto-advancing image carousel with one dot per image.
 * Construction sends a paged list request through DataLoader; updateUI parses the JSON reply,
 * copies each title picture URL, then builds the pages and starts a single-thread timer. The pager
 * holds two extra pages: a copy of the last image at index 0 and a copy of the first at the end.
 * The page listener jumps from either copy to its real page without animation, so scrolling seems
 * endless. The timer thread only bumps currentItem and posts to the handler, which moves the
 * pager; detaching stops the timer and drops pending moves.
 */
package com.weldato.xgassistant.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.recommended.BenefitMessageDetailActivity;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.model.response.BenefitMessageListDto;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.Netroid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.codehaus.jackson.type.TypeReference;

public class SlideShowView extends FrameLayout implements IDataLoader {

	private final static boolean isAutoPlay = true;

	/**
	 * Pager pages in order: when built from URLs it holds imageUrls.length + 2 views, with the two
	 * clone pages at index 0 and at the end.
	 */
	private List<ImageView> imageViewsList;
	/**
	 * One dot per real image, so dot i matches page i + 1.
	 */
	private List<View> dotViewsList;
	/**
	 * Parsed reply; index i here matches imageUrls[i] and page i + 1, which the click listeners
	 * rely on.
	 */
	private List<BenefitMessageListDto> benefitMessageListDtoList;
	private ViewPager viewPager;
	/** 当前图片的索引号 */
	private int currentItem = 0;
	/**
	 * Null until the first non-empty reply reaches updateUI, which is why the attach and detach
	 * hooks check for null.
	 */
	private ScheduledExecutorService scheduledExecutorService;
	/** 轮播图片的地址 */
	private String[] imageUrls;
	private static final int IMAGE_COUNT = 5;
	/**
	 * Seconds between automatic advances; the first advance comes one second after startPlay.
	 */
	private static final int TIME_INTERVAL = 5;
	private Context context;
	private DataLoader dataLoader;

	/**
	 * Built with the no-argument constructor, so messages are handled on the thread that created
	 * the view; the timer thread cannot touch the ViewPager directly.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// Reads currentItem as last set by SlideShowTask or by the page listener.
			viewPager.setCurrentItem(currentItem);
		}

	};

	public SlideShowView(Context context) {
		this(context, null);
	}

	public SlideShowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// Five empty slots until updateUI replaces the array with one sized to the reply.
		imageUrls = new String[IMAGE_COUNT];
		// Passes this view as the IDataLoader whose updateUI handles the QueryBenefitMessageList
		// type tagged on the request in initData.
		dataLoader = new DataLoader(context, this);
		initData();
	}

	/**
	 * 开始轮播图切换
	 */
	private void startPlay() {
		// A new executor each time, because a shut-down executor cannot be rescheduled.
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), 1, TIME_INTERVAL, TimeUnit.SECONDS);
	}

	/**
	 * 停止轮播图切换
	 */
	private void stopPlay() {
		scheduledExecutorService.shutdown();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts only after an earlier detach shut the timer down; the first start comes from
		// updateUI once data has arrived.
		if (scheduledExecutorService != null && scheduledExecutorService.isShutdown()) {
			startPlay();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (scheduledExecutorService != null) {
			stopPlay();
		}
		// Drops page moves already posted by the timer so none run after detach.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * 初始化相关Data
	 */
	private void initData() {
		// The lists must exist before initUI, which only appends to them.
		imageViewsList = new ArrayList<ImageView>();
		dotViewsList = new ArrayList<View>();

		// 异步任务获取图片
		HashMap<String, String> paraMap = new HashMap<String, String>();
		// The page size is IMAGE_COUNT, which is 5. updateUI reads
		// at most IMAGE_COUNT entries from the reply.
		paraMap.put("pageSize", IMAGE_COUNT + "");
		paraMap.put("pageIndex", 1 + "");
		// Page size 5 and page index 1 go both into the URL built by getBenefitMessageAddress and
		// into paraMap.
		dataLoader.processStringRequst(HttpUtil.getBenefitMessageAddress(IMAGE_COUNT, 1), APIType.QueryBenefitMessageList, true, "/0/benefitMessage",
				paraMap);

	}

	/**
	 * 
	 * 初始化Views等UI
	 */
	private void initUI(Context context) {
		// This branch builds five placeholder pages with no clones and no URLs; updateUI itself
		// returns early on an empty reply.
		if (imageUrls == null || imageUrls.length == 0) {

			LayoutInflater.from(context).inflate(R.layout.layout_slideshow, this, true);
			// 热点个数与图片个数相等
			LinearLayout dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
			dotLayout.removeAllViews();
			// 热点view
			for (int i = 0; i < IMAGE_COUNT; i++) {

				ImageView view = new ImageView(context);
				view.setTag("");
				if (i == 0)// 给一个默认图
					view.setBackgroundResource(R.mipmap.tuijian_zwtp);
				view.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageViewsList.add(view);

				ImageView dotView = new ImageView(context);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.leftMargin = 5;
				layoutParams.rightMargin = 5;
				dotLayout.addView(dotView, layoutParams);
				dotViewsList.add(dotView);
			}

			viewPager = (ViewPager) findViewById(R.id.viewPager);
			viewPager.setFocusable(true);

			viewPager.setAdapter(new MyPagerAdapter());
			viewPager.setOnPageChangeListener(new MyPageChangeListener());
		} else {

			// Attaches the layout to this view, so the dotLayout and viewPager lookups below find
			// its children.
			LayoutInflater.from(context).inflate(R.layout.layout_slideshow, this, true);
			LinearLayout dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
			dotLayout.removeAllViews();
			// 首尾各多一张，用于循环切换
			for (int i = 0; i < imageUrls.length + 2; i++) {
				// Example: three URLs give five pages, index 0 showing URL 2, indexes 1 to 3
				// showing URLs 0 to 2, and index 4 showing URL 0.
				ImageView view = new ImageView(context);
				view.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageViewsList.add(view);
			}
			// 热点view
			for (int i = 0; i < imageUrls.length; i++) {
				// Only real images get a dot; the clone pages reuse the dot of the image they
				// copy.
				ImageView view = new ImageView(context);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.leftMargin = 4;
				layoutParams.rightMargin = 4;
				dotLayout.addView(view, layoutParams);
				dotViewsList.add(view);
			}

			viewPager = (ViewPager) findViewById(R.id.viewPager);
			viewPager.setFocusable(true);

			viewPager.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Keeps a scrolling parent from taking over horizontal swipes on the carousel.
					getParent().requestDisallowInterceptTouchEvent(true);
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						break;

					default:
						break;
					}
					// Returning false leaves the event for the ViewPager to handle its own swipe.
					return false;
				}
			});

			viewPager.setAdapter(new MyPagerAdapter());
			viewPager.setOnPageChangeListener(new MyPageChangeListener());
			// Starts on the first real image rather than the clone at index 0.
			viewPager.setCurrentItem(1);
		}
	}

	@Override
	public void updateUI(String response, int type, boolean forceUpdate) throws Exception {

		switch (type) {
		case APIType.QueryBenefitMessageList:

			// Uses the shared mapper, which ignores unknown JSON fields; a malformed reply throws
			// out of updateUI before any UI is built.
			benefitMessageListDtoList = HttpUtil.JACKSON_MAPPER.readValue(response,
					new TypeReference<List<BenefitMessageListDto>>() {
					});
			// At most IMAGE_COUNT items are shown; a shorter reply gives fewer pages.
			imageUrls = new String[Math.min(IMAGE_COUNT, benefitMessageListDtoList.size())];
			// Example: a reply of seven items fills five slots from items 0 to 4; a reply of two
			// fills two.
			for (int i = 0; i < imageUrls.length; i++) {
				imageUrls[i] = benefitMessageListDtoList.get(i).getTitlePicUrl();
			}
			// No images means no pages, dots or timer.
			if (imageUrls.length == 0) {
				break;
			}

			initUI(context);
			// Runs only after initUI, since the timer task reads imageViewsList and posts moves to
			// viewPager.
			startPlay();
			break;

		default:
			break;
		}

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * 轮播图片状态监听器
	 * 
	 */
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
		boolean isAutoPlay = false;

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int pos) {
			// Also records manual swipes, so the timer continues from the page the user chose.
			currentItem = pos;
			for (int i = 0; i < dotViewsList.size(); i++) {
				// Page 0 mirrors the last image and the last page mirrors the first, so the
				// matching dot gets focus.
				if (pos == 0) {
					dotViewsList.get(imageUrls.length - 1).setBackgroundResource(R.mipmap.dot_focus);
				}
				else if (pos == imageUrls.length + 1) {
					dotViewsList.get(0).setBackgroundResource(R.mipmap.dot_focus);
				}
				else {
					if (pos - 1 == i) {
						dotViewsList.get(i).setBackgroundResource(R.mipmap.dot_focus);
					}
					else {
						dotViewsList.get(i).setBackgroundResource(R.mipmap.dot_blur);
					}
				}

			}
			// Example with three URLs: landing on page 0 sets currentItem to 3, and landing on
			// page 4 sets it to 1.
			if (pos == 0) {
				currentItem = imageUrls.length;
			}
			else if (pos == imageUrls.length + 1) {
				currentItem = 1;
			}
			// The unanimated jump fires onPageSelected again for the real page, which then sets
			// the dots normally and stops since pos equals currentItem.
			if (pos != currentItem) {
				viewPager.setCurrentItem(currentItem, false);
			}
		}
	}

	/**
	 * 填充ViewPager页面的适配器
	 * 
	 */
	private class MyPagerAdapter extends PagerAdapter {

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(imageViewsList.get(position));
			// Frees the displayed bitmap of a page that has left the pager's cached range;
			// instantiateItem loads it again later.
			imageViewsList.get(position).setImageBitmap(null);
		}

		@Override
		public int getCount() {
			// Equals imageUrls.length + 2 once initUI has run with URLs.
			return imageViewsList.size();
		}

		@Override
		public Object instantiateItem(View container, final int position) {

			// Page views are built once in initUI and reused; this only loads an image and
			// attaches the view.
			ImageView view = imageViewsList.get(position);

			// Picks the URL from the page index: 0 gives the last URL, the final index gives URL
			// 0, and any other index p gives URL p - 1.
			if (position == 0) {
				Netroid.getInstance(context).displayImage_3(imageUrls[imageUrls.length - 1] + "", view);
			}
			else if (position == imageViewsList.size() - 1) {
				Netroid.getInstance(context).displayImage_3(imageUrls[0] + "", view);
			}
			else {
				Netroid.getInstance(context).displayImage_3(imageUrls[position - 1] + "", view);
			}

			((ViewPager) container).addView(imageViewsList.get(position));
			// 给创建出来的Item添加单击事件监听器
			if (position == 0) {
				// The listener goes on the real page that page 0 copies, index imageUrls.length,
				// and opens the last message.
				imageViewsList.get(imageUrls.length).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						BenefitMessageListDto benefitMessageListDto = benefitMessageListDtoList
								.get(imageUrls.length - 1);
						Intent intent = new Intent(context, BenefitMessageDetailActivity.class);
						intent.putExtra("BenefitMessageActivity", benefitMessageListDto);
						context.startActivity(intent);
					}
				});
			}
			else if (position == imageViewsList.size() - 1) {
				// The listener goes on page 1, the real page this clone copies, and opens message
				// 0.
				imageViewsList.get(1).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						BenefitMessageListDto benefitMessageListDto = benefitMessageListDtoList.get(0);
						Intent intent = new Intent(context, BenefitMessageDetailActivity.class);
						intent.putExtra("BenefitMessageActivity", benefitMessageListDto);
						context.startActivity(intent);
					}
				});
			}
			else {
				// position is final, so each click opens message position - 1, matching the URL
				// shown on this page.
				imageViewsList.get(position).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						BenefitMessageListDto benefitMessageListDto = benefitMessageListDtoList
								.get(position - 1);
						Intent intent = new Intent(context, BenefitMessageDetailActivity.class);
						intent.putExtra("BenefitMessageActivity", benefitMessageListDto);
						context.startActivity(intent);
					}
				});
			}

			// The view itself is the key object, which isViewFromObject checks by identity.
			return imageViewsList.get(position);

		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Identity works because instantiateItem returns the page view as its key.
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, so a restored pager gets no adapter state from here.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void finishUpdate(View container) {
		}

	}

	/**
	 * 执行轮播图切换任务
	 * 
	 */
	private class SlideShowTask implements Runnable {

		@Override
		public void run() {
			synchronized (viewPager) {
				// Wraps by modulo over all pages; example with five pages, 3 becomes 4, and the
				// listener then jumps from the clone at 4 to page 1.
				currentItem = (currentItem + 1) % imageViewsList.size();
				// The pager is moved by the handler on its own thread, not here.
				handler.obtainMessage().sendToTarget();
			}
		}
	}

	private void destoryBitmaps() {

		for (int i = 0; i < IMAGE_COUNT; i++) {
			ImageView imageView = imageViewsList.get(i);
			Drawable drawable = imageView.getDrawable();
			if (drawable != null) {
				// 解除drawable对view的引用
				drawable.setCallback(null);
			}
		}
	}

}
