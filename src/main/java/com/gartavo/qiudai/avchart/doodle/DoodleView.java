/*
 * Builds strokes from touch events and from room messages, and keeps both in one list that it
 * draws. A DOWN makes an Action through SupportActionType and starts a text message, each MOVE
 * extends both, and UP sends the message through TransactionCenter. Strokes from the room come
 * back through onRemoteData, are scaled to pixels against this board's size, and join the same
 * list. In PAINT mode the board takes no remote strokes, and in PLAYBACK mode it neither draws nor
 * sends. init must run first so the board knows its room and is registered to receive.
 */
package com.gartavo.qiudai.avchart.doodle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gartavo.qiudai.avchart.doodle.action.Action;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawing game's board: the drawer's finger draws strokes (when the board is enabled), which
 * go to the room; the strokes the room sends are drawn too. A stroke travels as
 * "color,size;x,y;x,y..." with x and y as parts of the board's width and height; "clear" empties
 * the board and "back" takes the last stroke off.
 */
public class DoodleView extends View {
    /** What the board does: draw, show what others draw, or both. */
    public enum Mode {
        PAINT, PLAYBACK, BOTH
    }

    /**
     * onDraw draws these in order. Local and remote strokes both land here, and clear and back
     * both work on the tail of this list.
     */
    private final List<Action> strokes = new ArrayList<>();
    /**
     * Holds the outgoing message of the stroke under the finger. It is rebuilt on each ACTION_DOWN
     * and sent on ACTION_UP.
     */
    private final StringBuilder points = new StringBuilder();
    private String roomId;
    private Mode mode = Mode.BOTH;
    private int paintColor = Color.BLACK;
    private int paintSize = 3;
    private int paintType = ActionTypeEnum.Path.getValue();
    private float offsetX;
    private float offsetY;
    /**
     * Stays false until setEnableView(true), so a new board ignores the finger.
     */
    private boolean enabled;
    private Action drawing;

    public DoodleView(Context context) {
        this(context, null);
    }

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Readies the board of the room for the mode, in its colours. */
    public void init(String roomId, String account, Mode mode, int bgColor, int paintColor, Context context, String tag) {
        this.roomId = roomId;
        this.mode = mode;
        this.paintColor = paintColor;
        setBackgroundColor(bgColor);
        // Registers this board as the room's only receiver, so a later board for the same room
        // replaces it.
        TransactionCenter.getInstance().register(roomId, this);
    }

    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
    }

    public void setPaintSize(int paintSize) {
        this.paintSize = paintSize;
    }

    public void setPaintType(int paintType) {
        this.paintType = paintType;
    }

    /** How far the finger is from where it draws (the board sits inside the room's screen). */
    public void setPaintOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /** Whether the user's finger draws (the user is the drawer). */
    public void setEnableView(boolean enabled) {
        this.enabled = enabled;
    }

    public void clear() {
        strokes.clear();
        invalidate();
        send("clear");
    }

    /** Takes the last stroke off. */
    public void paintBack() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
            send("back");
        }
    }

    public void onResume() {
        invalidate();
    }

    public void onStop() {
        // Drops the stroke in progress. Later MOVE and UP events are ignored until the next DOWN,
        // so that stroke is never sent.
        drawing = null;
    }

    /** Draws the board into the canvas (a snapshot of it). */
    public void getSnotBitmap(Canvas canvas) {
        draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Action stroke : strokes) {
            stroke.onDraw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false passes the touch on. A zero width or height is refused because addPoint
        // divides by both.
        if (!enabled || mode == Mode.PLAYBACK || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float x = event.getX() - offsetX;
        float y = event.getY() - offsetY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drawing = SupportActionType.getInstance().newAction(paintType, x, y, paintColor, paintSize);
                // The stroke is added right away, so it shows while the finger is still down.
                strokes.add(drawing);
                points.setLength(0);
                // Starts the message with the style header, for example "-16777216,3" for black at
                // size 3.
                points.append(paintColor).append(',').append(paintSize);
                addPoint(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing != null) {
                    drawing.onMove(x, y);
                    addPoint(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawing != null) {
                    send(points.toString());
                    drawing = null;
                }
                break;
            default:
                break;
        }
        // Returning true for DOWN is what makes Android deliver the MOVE and UP events that
        // follow.
        invalidate();
        return true;
    }

    private void addPoint(float x, float y) {
        // Example: on a 200x100 board, a point at (50, 25) appends ";0.25,0.25", so a board of any
        // other size can scale it back.
        points.append(';').append(x / getWidth()).append(',').append(y / getHeight());
    }

    private void send(String data) {
        // A PLAYBACK board never sends, and nothing is sent before init sets the room.
        if (roomId != null && mode != Mode.PLAYBACK) {
            TransactionCenter.getInstance().send(roomId, data);
        }
    }

    /** Strokes another board in the room sent. */
    void onRemoteData(String data) {
        // A PAINT-only board ignores what others draw.
        if (data == null || mode == Mode.PAINT) {
            return;
        }
        if (data.equals("clear")) {
            strokes.clear();
        } else if (data.equals("back")) {
            if (!strokes.isEmpty()) {
                strokes.remove(strokes.size() - 1);
            }
        } else {
            try {
                String[] parts = data.split(";");
                String[] style = parts[0].split(",");
                Action stroke = null;
                // Part 0 is the style header. The first point starts the stroke and later points
                // extend it, so a header with no points adds nothing. Example:
                // "-16777216,3;0.25,0.5;0.5,0.5" on a 400x200 board starts at (100, 100) and moves
                // to (200, 100).
                for (int i = 1; i < parts.length; i++) {
                    String[] xy = parts[i].split(",");
                    float x = Float.parseFloat(xy[0]) * getWidth();
                    float y = Float.parseFloat(xy[1]) * getHeight();
                    if (stroke == null) {
                        // The kind comes from this board's own paintType, because the message
                        // carries only colour and size.
                        stroke = SupportActionType.getInstance().newAction(paintType, x, y,
                                Integer.parseInt(style[0]), Integer.parseInt(style[1]));
                    } else {
                        stroke.onMove(x, y);
                    }
                }
                if (stroke != null) {
                    strokes.add(stroke);
                }
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                // A malformed message is dropped whole, and the board is not redrawn.
                return;
            }
        }
        invalidate();
    }
}
