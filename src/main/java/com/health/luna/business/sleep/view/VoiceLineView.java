/*
 * Animates a live voice level in one of two styles chosen by the barMode attribute. Mode 1 scrolls
 * a row of bars whose height follows the voice. Any other mode draws twenty phase-shifted sine
 * lines under a parabolic envelope, above a flat centre bar. setVolume raises targetAmplitude and
 * sets isGrowing, each frame moves amplitude toward the target and then lets it decay, and onDraw
 * re-schedules itself every 30 ms until setDrawClose(true).
 */
package com.health.luna.business.sleep.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.appsky.calendar.periodtracker.R;

import java.util.ArrayList;
import java.util.LinkedList;

public class VoiceLineView extends View {
    public int mode;
    public int waveColor = Color.parseColor("#60B3FF");
    public int lineColor = Color.parseColor("#60B3FF");

    public float waveHeight = 4;

    public int sampleCount = 4;
    // 最大音量，默认 100
    public float maxVolume = 100;
    public float phase = 0;
    // 振幅是否处于增长阶段
    public boolean isGrowing = false;
    // 是否已经结束绘制
    public boolean drawClosed = false;
    // 当前 x 处的曲线高度
    public float curveHeight = 1;
    // 振幅，是曲线中的 A
    public float amplitude = 10;
    // 绘制时 x 方向的步长
    public int lineStep = 1;

    // 目标振幅值
    public float targetAmplitude = 1.0f;


    // 条形模式下的横向滚动偏移
    public long scrollX = 50;
    public float barWidth = 25;

    public float barGap = 5;
    public float lineThickness = 4;
    public long lastFrameTime = 0;
    public int frameInterval = 90;

    public Paint linePaint;
    public Paint wavePaint;


    public ArrayList wavePaths = null;
    public LinkedList rectList;


    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.voiceView);

        mode = ta.getInt(R.styleable.voiceView_barMode, 0);
        lineColor = ta.getColor(R.styleable.voiceView_voiceLineColor, Color.BLACK);
        maxVolume = ta.getFloat(R.styleable.voiceView_maxVolume, 100);
        sampleCount = ta.getInt(R.styleable.voiceView_sampleCount, 4);
        // Bar sizes are read only in bar mode and wave settings only in the other mode; everything
        // else keeps its field default.
        if (mode == 1) {
            barWidth = ta.getDimension(R.styleable.voiceView_barWidth, 25);
            barGap = ta.getDimension(R.styleable.voiceView_barSpace, 5);
            lineThickness = ta.getDimension(R.styleable.voiceView_barVoiceWidth, 4);
        } else {
            waveColor = ta.getColor(R.styleable.voiceView_waveColor, Color.BLACK);
            waveHeight = ta.getDimension(R.styleable.voiceView_waveheight, 4);
            frameInterval = ta.getInt(R.styleable.voiceView_frameInterval, 90);
            lineStep = ta.getInt(R.styleable.voiceView_lineStep, 1);


            wavePaths = new ArrayList(20);
            for (int i = 0; i < 20; i++) {
                wavePaths.add(new Path());
            }
        }
        ta.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (mode == 1) {
            if (linePaint == null) {
                linePaint = new Paint();
                linePaint.setColor(lineColor);
                linePaint.setAntiAlias(true);
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setStrokeWidth(2);
            }
            if (rectList == null) {
                rectList = new LinkedList();
            }

            // 条宽与间距之和取整作为步长
            int step = (int) (barGap + barWidth);
            // scrollX grows by 6 each frame, so this holds about once per step: with step 30 and
            // scrollX starting at 50, new bars are added at 62, 92 and 122.
            if (scrollX % step < 6) {
                // The bar is stored left of the origin by scrollX, so after the translate it
                // appears just past the left edge and then moves right. Its height is
                // lineThickness plus amplitude, except at the resting 10, where it is
                // lineThickness alone.
                Rect rect = new Rect((int) (-barWidth - 10 - scrollX + (scrollX % step)), (int) ((this.getHeight() / 2) - lineThickness / 2 - (amplitude == 10 ? 0 : amplitude / 2)), (int) ((-10 - scrollX) + (scrollX % step)), (int) ((this.getHeight() / 2) + lineThickness / 2 + (amplitude == 10 ? 0 : amplitude / 2)));
                // A 300 px view with a step of 30 drops the oldest bar once more than 12 are
                // stored, so the list holds at most 13.
                if (rectList.size() > (this.getWidth() / (barGap + barWidth)) + 2) {
                    rectList.remove(0);
                }
                rectList.add(rect);
            }
            canvas.translate(scrollX, 0);
            for (int i = rectList.size() - 1; i >= 0; i--) {
                canvas.drawRect((Rect) rectList.get(i), linePaint);
            }
            scrollX += 6;
            // 计算曲线中的 A
            if (amplitude < targetAmplitude && isGrowing) {
                amplitude += this.getHeight() / 30;
            } else {
                // 一次声音变化过程，振幅会先增大，然后变小至最小值 10
                isGrowing = false;
                // The floor is 10 here. Below height / 30, the decay step halves to height / 60:
                // with height 600, 15 drops to 5, and the next frame clamps it to 10.
                if (amplitude <= 10) {
                    amplitude = 10;
                } else if (amplitude < this.getHeight() / 30) {
                    amplitude -= this.getHeight() / 60;
                } else {
                    amplitude -= this.getHeight() / 30;
                }
            }
        } else {
            if (wavePaint == null) {
                wavePaint = new Paint();
                wavePaint.setColor(waveColor);
                wavePaint.setAntiAlias(true);
            }
            canvas.save();
            canvas.drawRect(0, (this.getHeight() / 2) - waveHeight / 2, this.getWidth(), (this.getHeight() / 2) + waveHeight / 2, wavePaint);//绘制
            canvas.restore();

            // Wave state advances on the first frame, then only once more than frameInterval ms
            // have passed; at 90 ms with 30 ms redraws, that is roughly every fourth frame.
            boolean frameAdvanced = true;
            if (lastFrameTime == 0) { // 如果是第一次
                lastFrameTime = System.currentTimeMillis();
                phase += 0.5; // 改变相位
            } else {
                long timeSinceLastFrame = System.currentTimeMillis() - lastFrameTime;
                if (timeSinceLastFrame > frameInterval) { // 如果距离上一次更新超过了指定的时间间隔
                    lastFrameTime = System.currentTimeMillis();
                    phase += 0.4;
                } else {
                    frameAdvanced = false;
                }
            }
            if (frameAdvanced) {
                // 计算曲线中的 A
                if (amplitude < targetAmplitude && isGrowing) {
                    amplitude += this.getHeight() / 30;
                } else {
                    // 一次声音变化过程，振幅会先增大，然后变小至最小值 20
                    isGrowing = false;
                    // Same growth and decay as bar mode, but floored at 20 and applied only on
                    // advancing frames.
                    if (amplitude <= 20) {
                        amplitude = 20;
                    } else if (amplitude < this.getHeight() / 30) {
                        amplitude -= this.getHeight() / 60;
                    } else {
                        amplitude -= this.getHeight() / 30;
                    }
                }
            }
            if (linePaint == null) {
                linePaint = new Paint();
                linePaint.setColor(lineColor);
                linePaint.setAntiAlias(true);
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setStrokeWidth(2);
            }
            canvas.save();
            int mMiddleLine = this.getHeight() / 2;

            for (int j = 0; j < wavePaths.size(); j++) {
                ((Path) wavePaths.get(j)).reset();
                ((Path) wavePaths.get(j)).moveTo(this.getWidth(), this.getHeight() / 2);
            }
            float x;
            for (x = this.getWidth() - 1; x >= 0; x -= lineStep) {
                // 绘制时 Y 轴需要位移的高度
                curveHeight = 4 * amplitude * x / this.getWidth() - 4 * amplitude * x * x / this.getWidth() / this.getWidth();
                for (int n = 1; n <= wavePaths.size(); n++) {
                    // x is used as degrees, so one wave spans 360 px. Line n is shifted by 1.22^n
                    // degrees, from about 1.2 for the first line to about 53 for the twentieth.
                    double theta = (x - Math.pow(1.22, n)) * 3.141592653589793 / 180.0 - phase;
                    // 最大值为振幅
                    float sinA = curveHeight * (float) Math.sin(theta);
                    // 位移
                    float y = mMiddleLine + (n * 2 * sinA / wavePaths.size() - (sinA * 15 / wavePaths.size()));
                    ((Path) wavePaths.get(n - 1)).lineTo(x, y);
                }
            }
            // The last path is opaque; the others get m × 130 / N, so with 20 paths path 0 gets
            // alpha 0 and is skipped, and path 10 gets 65.
            for (int m = 0; m < wavePaths.size(); m++) {
                if (m == wavePaths.size() - 1) {
                    linePaint.setAlpha(255);
                } else {
                    linePaint.setAlpha(m * 130 / wavePaths.size());
                }
                if (linePaint.getAlpha() > 0) {
                    canvas.drawPath((Path) wavePaths.get(m), linePaint);
                }
            }
            canvas.restore();
        }

        if (!drawClosed) {
            if (mode == 1) {
                postInvalidateDelayed(30);
            } else {
                postInvalidateDelayed(30);
            }
        }
    }

    /**
     * Passing true stops rescheduling after the frame in progress; passing false requests a new
     * frame to restart the loop.
     */
    public void setDrawClose(boolean close) {
        drawClosed = close;
        if (close) {
            return;
        }
        if (mode == 1) {
            postInvalidateDelayed(30);
        } else {
            postInvalidateDelayed(30);
        }
    }

    public void setVolume(int volume) {
        // Volumes at or below maxVolume × sampleCount / 25 are ignored; the defaults give 100 × 4
        // / 25 = 16.
        if (volume > maxVolume * sampleCount / 25.0f) {
            isGrowing = true;
            // The int product is formed before dividing by the float maxVolume: a 300 px view at
            // volume 50 gives 7500 / 100 = 75 px, and full volume gives half the height.
            targetAmplitude = this.getHeight() * volume / 2 / maxVolume;
        }
    }
}
