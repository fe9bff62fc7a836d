/*
 * Animates a ViewGroup by stepping one horizontal and one vertical padding, and optionally its
 * alpha, from the current values to an end offset and back. The constructor precomputes per-frame
 * offsets from the chosen motion curve and fixes the start and end paddings. start, goBack and
 * startAndGoBack post runnables on a Handler that replay those offsets one frame per delay. Both
 * directions share the running flag and the frame counter zhen, and each pass resets zhen to 0
 * when it finishes.
 */
package com.example.letuscalculate.tools;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

public class Animation_KnockZhou {

	// 缓出⇒缓入⇒均速
	public static final int EASE_OUT = 0;
	public static final int EASE_IN = 1;
	public static final int LINEAR = 2;
	
	/**
	 * Sign per side: 1 grows that padding, -1 shrinks it, 0 leaves it fixed; endPadding sets them.
	 */
	private int leftS = 1, rightS = 1, topS = 1, bottonS = 1;// 用于方向的控制
	public static final int PADDING_LEFT = 0;
	public static final int PADDING_RIGHT = 1;
	public static final int PADDING_TOP = 0;
	public static final int PADDING_BOTTOM = 1;
	// 控制的不同方向
	private int padding_horizontal;
	private int padding_vertical;

	// 移动执行的时间
	private float time;
	// 移动执行的时间分解
	private float t_cell = 0.012f;
	
	private int left;// 各个初始边距
	private int top;
	private int right;
	private int bottom;
	private int leftEnd;// 各个终点边距
	private int topEnd;
	private int rightEnd;
	private int bottomEnd;

	private int translocation_x;// x最大偏移
	private int translocation_y;// y最大偏移

	private int[] x_array;// x的偏移
	private int[] y_array;// y的偏移
	
	// 动画的起止透明度
	private float startAlpha;
	private float endAlpha;

	// 控制的不同方向，起始位置左右上下
	private boolean isRight = true;
	private boolean isDown = true;
	
	private boolean isBack = false;
	
	// 控制动画执行过程中不让再次执行
	private boolean isRunning_b = false;
	
	// 动画的帧数
	private int frame_number;
	private int zhen = 0;

	// 被控制对象
	private ViewGroup viewGroup;
	private boolean isStartAndGoBack = false;

	public Animation_KnockZhou(ViewGroup viewGroup, // 被控制的对象
			int translocation_x, // 横移
			int translocation_y, // 纵移
			float time, // 动画执行时间
			int what_goal, // EASE_OUT,EASE_IN,LINEAR
			int padding_horizontal, // PADDING_LEFT,PADDING_RIGHT
			int padding_vertical, // PADDING_TOP,PADDING_BOTTOM
			float startAlpha, // 开始透明度
			float endAlpha, // 结束透明度
			Context context) {
		
		// 加速度 ax，ay
		float a_x = 0;
		float a_y = 0;
		// 初速度 vx_0，vy_0
		float v_x_0 = 0;
		float v_y_0 = 0;
		
		this.padding_horizontal = padding_horizontal;
		this.padding_vertical = padding_vertical;

		if (translocation_x < 0) {
			isRight = false;
		}
		if (translocation_y < 0) {
			isDown = false;
		}

		this.time = time;
		this.translocation_x = Math.abs(translocation_x);
		this.translocation_y = Math.abs(translocation_y);
		
		// 缓出⇒缓入⇒均速
		if(what_goal == EASE_OUT){
			// 匀减速，结束时速度为0
			a_x = -2 * (this.translocation_x) / (this.time * this.time);
			a_y = -2 * (this.translocation_y) / (this.time * this.time);
			// With v0 = -a*T = 2d/T the distance at T is 2d - d = d and the speed is 0; EASE_IN's
			// a = 2d/T² also reaches d, and LINEAR moves d/T per second.
			v_x_0 =  - a_x * this.time;
			v_y_0 =  - a_y * this.time;
		}
		if(what_goal == EASE_IN){
			// 从静止开始匀加速
			a_x = 2 * (this.translocation_x) / (this.time * this.time);
			a_y = 2 * (this.translocation_y) / (this.time * this.time);
			v_x_0 = 0;
			v_y_0 = 0;
		}
		if(what_goal == LINEAR){
			a_x = 0;
			a_y = 0;
			v_x_0 = (this.translocation_x) / (this.time);
			v_y_0 = (this.translocation_y) / (this.time);
		}
		// 四舍五入
		frame_number = (int)(this.time / t_cell + 0.55);
		// Example: time 0.3 gives 0.3/0.012 + 0.55 = 25.55, so 25 frames; the step becomes 0.3/24
		// = 0.0125 s, and the arrays hold 24 offsets at 0.0125 s to 0.3 s, the last equal to the
		// full distance.
		t_cell = this.time / (frame_number - 1);
		x_array = new int[frame_number - 1];
		y_array = new int[frame_number - 1];
		for(int i = 0; i < frame_number - 1; i++){
			float t_ = t_cell*(i + 1);
			x_array[i] = (int) (v_x_0 * t_ + a_x  * t_ * t_/ 2 + 0.55F);
			y_array[i] = (int) (v_y_0 * t_ + a_y  * t_ * t_/ 2 + 0.55F);
		}
		
		this.viewGroup = viewGroup;
		startPadding();
		endPadding();

		this.startAlpha = startAlpha;
		this.endAlpha = endAlpha;

	}

	private void startPadding() {
		this.left = viewGroup.getPaddingLeft();
		this.top = viewGroup.getPaddingTop();
		this.right = viewGroup.getPaddingRight();
		this.bottom = viewGroup.getPaddingBottom();
	}

	private void endPadding() {
		if (isRight) {
			leftS = 1;
			rightS = -1;
		} else {
			leftS = -1;
			rightS = 1;
		}
		if (isDown) {
			topS = 1;
			bottonS = -1;
		} else {
			topS = -1;
			bottonS = 1;
		}
		// Only the chosen side moves: with translocation -50 and PADDING_LEFT, leftS becomes -1
		// and rightS 0, so leftEnd is left - 50 and the right padding stays.
		if (padding_horizontal == PADDING_LEFT) {
			rightS = 0;
		} else {
			leftS = 0;
		}
		if (padding_vertical == PADDING_TOP) {
			bottonS = 0;
		} else {
			topS = 0;
		}
		leftEnd = left + leftS * translocation_x;
		topEnd = top + topS * translocation_y;
		rightEnd = right + rightS * translocation_x;
		bottomEnd = bottom + bottonS * translocation_y;
	}

	/**
	 * Created while the object is built, so frames run on the looper of the constructing thread.
	 */
	private Handler mHandler = new Handler();

	private Runnable animation_start = new Runnable() {
		@Override
		public void run() {
			int left_ = left + x_array[zhen] * leftS;
			int top_ = top + y_array[zhen] * topS;
			int right_ = right + x_array[zhen] * rightS;
			int bottom_ = bottom + y_array[zhen] * bottonS;
			// With 25 frames this branch runs when zhen reaches 23, after offsets 0 to 22 were
			// shown, and snaps exactly to the end paddings.
			if (zhen >= frame_number - 2) {
				viewGroup.setPadding(leftEnd, topEnd, rightEnd, bottomEnd);
				// Alpha is only touched when start and end differ by at least 0.01, since the
				// difference times 100 is truncated to an int.
				if ((int)((startAlpha - endAlpha)*100) != 0) {
					viewGroup.setAlpha(endAlpha);
				}
				zhen = 0;
				// In a combined run the flag stays set until the return pass ends.
				if (isStartAndGoBack) {
					isRunning_b = true;
				} else {
					isRunning_b = false;
				}
			} else {
				viewGroup.setPadding(left_, top_, right_, bottom_);
				if ((int)((startAlpha - endAlpha)*100) != 0) {
					float alpha = startAlpha + (endAlpha - startAlpha) / (frame_number - 1) * zhen;
					viewGroup.setAlpha(alpha);
				}
				zhen++;
				// The delay rounds the step down to whole milliseconds, 12 ms for a 0.0125 s step.
				mHandler.postDelayed(this, (int) (t_cell * 1000));

			}
		}
	};
	private Runnable animation_goBack = new Runnable() {
		@Override
		public void run() {
			// Mirror of the forward pass: offsets are taken off the end paddings, finishing back
			// on the start values.
			int left_ = leftEnd - x_array[zhen] * leftS;
			int top_ = topEnd - y_array[zhen] * topS;
			int right_ = rightEnd - x_array[zhen] * rightS;
			int bottom_ = bottomEnd - y_array[zhen] * bottonS;
			if (zhen >= frame_number - 2) {
				viewGroup.setPadding(left, top, right, bottom);
				if ((int)((startAlpha - endAlpha)*100) != 0) {
					viewGroup.setAlpha(startAlpha);
				}
				zhen = 0;
				isRunning_b = false;
				if (isStartAndGoBack) {
					isStartAndGoBack = false;
				}

			} else {
				viewGroup.setPadding(left_, top_, right_, bottom_);
				if ((int)((startAlpha - endAlpha)*100) != 0) {
					float alpha = endAlpha - ((endAlpha - startAlpha) / (frame_number - 1)) * zhen;
					viewGroup.setAlpha(alpha);
					System.out.println("alpha : " + alpha);
				}
				zhen++;
				mHandler.postDelayed(this, (int) (t_cell * 1000));

			}
		}
	};

	public void start() {
		isRunning_b = true;
		System.out.println("isRunning_b : "+isRunning_b);
		mHandler.post(animation_start);
	}

	public void goBack() {
		isRunning_b = true;
		mHandler.post(animation_goBack);
	}

	public void startAndGoBack(int goBackTime) {
		isRunning_b = true;
		isStartAndGoBack = true;
		mHandler.post(animation_start);
		// The return pass is scheduled goBackTime ms after this call, counted from now rather than
		// from the end of the forward pass.
		mHandler.postDelayed(animation_goBack, goBackTime);
	}
	public boolean isRunning(){
		return isRunning_b;
	}

}
