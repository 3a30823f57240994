/*
 * Builds a title bar by inflating a shared layout that has left, centre and right sections and a
 * divider line, then shows parts of it according to a bit flag. The constructors only inflate and
 * attach the layout. setLayoutFlag must be called before the section fields exist, because it runs
 * the left, centre and right initialisers that look up each child and show or hide it. The chained
 * setters then change text, colours, images and click handlers, and silently do nothing for a
 * section whose fields were never looked up.
 */
package com.cyderix.newcar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyderix.newcar.R;

/**
 *
 * <p/>
 * <ul>
 *     <strong>描述</strong>
 *
 *
 *     左中右三部分：
 *       左：  可设置文字或图标
 *       中：  可设置标题
 *       右：  可设置文字或图标
 *
 *     注：  各部分在调用 setLayoutFlag 后才会初始化
 *
 *
 *     使用：  需要显示对应部分，用对应的flag位
 *
 *
 * </ul>
 */
public class TitleView extends LinearLayout {
	/**
	 * Root of the inflated layout; every child lookup except the left and right layouts goes
	 * through it.
	 */
	private View mMyView;
	private Context mContext;
	private View mTitleView;

	private View mLeftView;
	private View mRightView;
	private TextView mTitleText;
	private View mLine;				// 标题下方的分割线


	private View.OnClickListener listener;

	/**
	 * Holds the last flag passed to setLayoutFlag; the default is only a starting value, since
	 * nothing reads it before that call.
	 */
	private int mLayoutFlag = TITLE_VIEW;				//	控制标题加载显示（默认）

	/**
	 * Each section owns one high bit (24, 25 or 26), and its element constants add a low bit on
	 * top, so LEFT_TXT_BTN is bit 24 plus bit 1.
	 */
	public static int LEFT_VIEW = 1<<24;
	public static int LEFT_IMG_BTN = LEFT_VIEW | 1;
	public static int LEFT_TXT_BTN = LEFT_VIEW | 1<<1;

	public static int CENTER_VIEW = 1<<25;
	public static int CENTER_TITLE = CENTER_VIEW | 1<<9;

	public static int RIGHT_VIEW = 1<<26;
	public static int RIGHT_TXT_BTN = RIGHT_VIEW | 1<<16;
	public static int RIGHT_IMG_BTN = RIGHT_VIEW | 1<<17;


	public static int TITLE_VIEW = CENTER_TITLE;


	/**
	 * Presets are ORed element constants, so each brings in the section bits it needs along with
	 * its element bits.
	 */
	public static int TITLE_STYLE1 = LEFT_IMG_BTN | CENTER_TITLE | RIGHT_IMG_BTN;				// 左、中、右均显示
	public static int TITLE_STYLE3 = LEFT_IMG_BTN | CENTER_TITLE | RIGHT_TXT_BTN;			
	public static int TITLE_STYLE4 = LEFT_IMG_BTN | CENTER_TITLE;
	public static int TITLE_STYLE5 = CENTER_TITLE;
	public static int TITLE_STYLE6 = LEFT_TXT_BTN | CENTER_TITLE;
	public static int TITLE_STYLE7 = LEFT_TXT_BTN | CENTER_TITLE | RIGHT_TXT_BTN;
	public static int TITLE_STYLE9 = CENTER_TITLE | RIGHT_TXT_BTN;
	public static int TITLE_STYLE10 = CENTER_TITLE | RIGHT_IMG_BTN;

	private TextView mLeftText;
	private ImageView mLeftImg;

	private TextView mRightText;
	private ImageView mRightImg;

	/**
	 * Instantiates a new title view.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 */
	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
		initData();
	}

	/**
	 * Instantiates a new title view.
	 *
	 * @param context the context
	 */
	public TitleView(Context context) {
		super(context);
		mContext = context;
		initView();
		initData();
	}

	private void initCenterView() {
		if((mLayoutFlag & CENTER_VIEW) != 0) {

			// XOR clears the centre bit, which is known to be set here, so the test below checks
			// only bit 9 of CENTER_TITLE; a flag of bare CENTER_VIEW therefore hides the title.
			int centerFlag = mLayoutFlag ^ CENTER_VIEW;

			mTitleText = (TextView) mMyView.findViewById(R.id.title);

			if((centerFlag & CENTER_TITLE) != 0) {
				mTitleText.setVisibility(View.VISIBLE);
			} else {
				mTitleText.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Inits the data.
	 */
	private void initData() {
	}

	private void initLeftView() {
		if((mLayoutFlag & LEFT_VIEW) != 0) {
			// Looked up on this view rather than mMyView, which works because mMyView is a child.
			// The layout is shown here but never hidden when the bit is absent, so a later call
			// without LEFT_VIEW leaves it as it was.
			mLeftView = findViewById(R.id.left_layout);
			mLeftView.setVisibility(View.VISIBLE);

			// Example: TITLE_STYLE4 sets bits 24, 0, 25 and 9; XOR drops bit 24, so the
			// LEFT_TXT_BTN test finds no bit 1 and hides the text, while the LEFT_IMG_BTN test
			// finds bit 0 and shows the image. Setting both low bits shows text and image
			// together.
			int leftFlag = mLayoutFlag ^ LEFT_VIEW;

			mLeftText = (TextView) mMyView.findViewById(R.id.left_text);
			mLeftImg = (ImageView) mMyView.findViewById(R.id.left_img);
			if((leftFlag & LEFT_TXT_BTN) != 0) {
				mLeftText.setVisibility(View.VISIBLE);
			} else {
				mLeftText.setVisibility(View.GONE);
			}

			if((leftFlag & LEFT_IMG_BTN) != 0) {
				mLeftImg.setVisibility(View.VISIBLE);
			} else {
				mLeftImg.setVisibility(View.GONE);
			}
		}
	}


	/**
	 * Inits the right view.
	 */
	private void initRightView() {
		if((mLayoutFlag & RIGHT_VIEW) != 0) {
			mRightView = findViewById(R.id.right_layout);
			mRightView.setVisibility(View.VISIBLE);

			// Same scheme as the left side: once bit 26 is cleared, bit 16 decides the text and
			// bit 17 the image.
			int rightFlag = mLayoutFlag ^ RIGHT_VIEW;

			mRightText = (TextView) mMyView.findViewById(R.id.right_text);
			mRightImg = (ImageView) mMyView.findViewById(R.id.right_img);

			if((rightFlag & RIGHT_TXT_BTN) != 0) {
				mRightText.setVisibility(View.VISIBLE);
			} else {
				mRightText.setVisibility(View.GONE);
			}

			if((rightFlag & RIGHT_IMG_BTN) != 0) {
				mRightImg.setVisibility(View.VISIBLE);
			} else {
				mRightImg.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Inits the view.
	 */
	private void initView() {
		// Inflated with no parent, so the layout's root params are not applied; the params built
		// next supply full width and wrapped height when it is added.
		mMyView = LayoutInflater.from(mContext).inflate(R.layout.layout_comm_title, null);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		mLine = mMyView.findViewById(R.id.line);

		addView(mMyView, layoutParams);
	}

	/* (non-Javadoc)
	 * @see android.view.View#setBackgroundColor(int)
	 */
	@Override
	public void setBackgroundColor(int color) {
		// Colours the inner root of the inflated layout, not this LinearLayout, whose own
		// background is left unchanged.
		findViewById(R.id.comm_title_layout).setBackgroundColor(color);
	}

	/**
	 * Sets the center content.
	 *
	 * @param content the content
	 * @return the title bar
	 */
	public TitleView setCenterTitleText(String content) {
		// Null until setLayoutFlag has been called with the centre bit; earlier calls are dropped
		// without error.
		if (mTitleText != null)
			mTitleText.setText(content);
		return this;
	}

	/**
	 * Sets the title text color.
	 *
	 * @param color the color
	 * @return the title bar
	 */
	public TitleView setCenterTitleTextColor(int color) {
		if (mTitleText != null)
			mTitleText.setTextColor(color);
		return this;
	}

	/**
	 * Sets the title text size.
	 *
	 * @param sp the sp
	 * @return the title bar
	 */
	public TitleView setCenterTitleTextSize(int sp) {
		if (mTitleText != null)
			mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
		return this;
	}

	/**
	 * 标题下方分割线
	 *
	 * @param color
	 */
	public void setDividerLineColor(int color) {
		// Same view as mLine, which exists from construction, so this works before setLayoutFlag.
		findViewById(R.id.line).setBackgroundColor(color);
	}

	public void setLayoutFlag(int flag) {
		mLayoutFlag = flag;
		// Each initialiser acts only when its section bit is set, so fields for absent sections
		// stay null or keep what an earlier call found.
		initLeftView();
		initCenterView();
		initRightView();
	}

	/**
	 * Sets the left img button background.
	 *
	 * @param resId the new left img button background
	 * @return the title bar
	 */
	public TitleView setLeftImgBackground(int resId) {
		if(mLeftImg != null) {
			mLeftImg.setImageResource(resId);
		}
		return this;
	}

	/**
	 * Sets the left view click event.
	 *
	 * @param l the l
	 */
	public TitleView setLeftViewClickEvent(OnClickListener l) {
		// A null listener is ignored, so this cannot clear an existing handler; the listener goes
		// on the whole left layout, so taps on its text or image both reach it.
		if (mLeftView != null && l!= null) {
			mLeftView.setOnClickListener(l);
		}
		return this;
	}
	
	/**
	 * Sets the left view text.
	 *
	 * @param content the new left view text
	 * @return the title bar
	 */
	public TitleView setLeftViewText(String content) {
		if(mLeftText != null) {
			mLeftText.setText(content);
		}
		return this;
	}

	/**
	 * Sets the divider line visibility.
	 *
	 * @param visibility
	 */
	public void setLineVisibility(int visibility) {
		if(mLine != null) {
			mLine.setVisibility(visibility);
		}
	}

	/**
	 * Sets the right img button background.
	 *
	 * @param resId the new right img button background
	 * @return the title bar
	 */
	public TitleView setRightImgBackground(int resId) {
		if(mRightImg != null) {
			mRightImg.setImageResource(resId);
		}
		return this;
	}

	/**
	 * Sets the right text color.
	 *
	 * @param color the color
	 * @return the title bar
	 */
	public TitleView setRightTitleTextColor(int color) {
		if (mRightText != null)
			mRightText.setTextColor(color);
		return this;
	}
	
	/**
	 * Sets the right text size.
	 *
	 * @param sp the sp
	 * @return the title bar
	 */
	public TitleView setRightTitleTextSize(int sp) {
		if (mRightText != null)
			mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
		return this;
	}
	
	/**
	 * Sets the right view click event.
	 *
	 * @param l the l
	 */
	public TitleView setRightViewClickEvent(OnClickListener l) {
		// As on the left: it needs the right bit set by an earlier setLayoutFlag, and a null
		// listener is ignored.
		if (mRightView != null && l != null) {
			mRightView.setOnClickListener(l);
		}
		return this;
	}

	/**
	 * Sets the right view text.
	 *
	 * @param content the new right view text
	 * @return the title bar
	 */
	public TitleView setRightViewText(String content) {
		if(mRightText != null) {
			mRightText.setText(content);
		}
		return this;
	}

	/**
	 * Sets the right view visibility.
	 * 
	 * @return the title bar
	 */
	public TitleView setRightViewVisibility(int visibility) {
		// Lets callers hide the whole right section after setup, which setLayoutFlag never does
		// because it can only make it visible.
		if(mRightView != null) {
			mRightView.setVisibility(visibility);
		}
		return this;
	}
}
