/*
 * Extends the base web view with a single-finger direction detector. On press it records the start
 * point. On the first move where one axis clearly dominates, it locks that axis. After the lock it
 * reports every further move to the listener as horizontal or vertical. Any multi-finger event is
 * reported as vertical. The event always reaches the WebView afterwards, so normal scrolling still
 * happens.
 */
package maker.core.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class MKDrawWebview extends SimpleWebview {
  public DirectionListener touchListener;
 
  public float getX1() {
    return startX;
  }
 
  public void setX1(float x1) {
    startX = x1;
  }
 
  public float getY1() {
    return startY;
  }
 
  public void setY1(float y1) {
    startY = y1;
  }
 
  /**
   * Without a listener, onTouchEvent skips all tracking and only forwards events.
   */
  public void setITouch(DirectionListener directionListener) {
    touchListener = directionListener;
  }
 
  @Override
  public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
    return super.onInterceptTouchEvent(motionEvent);
  }
 
  @Override
  public boolean onTouchEvent(MotionEvent motionEvent) {
    if (touchListener == null) {
      return super.onTouchEvent(motionEvent);
    }
    if (motionEvent.getPointerCount() < 2) {
      int action = motionEvent.getAction();
      // The raw action codes 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE.
      if (action != 0) {
        if (action != 1) {
          if (action == 2) {
            int axis = lockedAxis;
            // An axis value of -1 means no axis is locked yet. Once locked, the axis holds until
            // the next up or down event.
            if (axis != -1) {
              if (axis == 0) {
                DirectionListener listener = touchListener;
                listener.onHorizontal();
              } else if (axis == 1) {
                DirectionListener listener = touchListener;
                listener.onVertical();
              }
            } else {
              // lock the gesture to the axis of the first dominant move
              float dx = Math.abs(motionEvent.getX() - startX);
              float dy = Math.abs(motionEvent.getY() - startY);
              // Example: a press at (10,10) and a move to (30,15) give dx=20 and dy=5, so the
              // gesture locks horizontal. When dx equals dy, neither branch runs and nothing is
              // reported or locked.
              if (dy > dx) {
                lockedAxis = 1;
                DirectionListener listener = touchListener;
                listener.onVertical();
              } else if (dx > dy) {
                lockedAxis = 0;
                DirectionListener listener = touchListener;
                listener.onHorizontal();
              }
            }
          }
        } else {
          // On release the start point goes back to the origin and the lock clears, so the next
          // gesture starts fresh.
          startY = 0.0f;
          startX = 0.0f;
          lockedAxis = -1;
        }
      } else {
        startX = motionEvent.getX();
        startY = motionEvent.getY();
        lockedAxis = -1;
      }
    } else {
      DirectionListener listener = touchListener;
      listener.onVertical();
    }
    return super.onTouchEvent(motionEvent);
  }
 
  public interface DirectionListener  {
    void onVertical();
 
    void onHorizontal();
  }
 
  public MKDrawWebview(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }
 
  public float startX;
  public float startY;
  /**
   * The values are -1 for unlocked, 0 for horizontal and 1 for vertical.
   */
  public int lockedAxis=-1;
}
