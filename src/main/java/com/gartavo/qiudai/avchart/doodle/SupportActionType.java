/*
 * Registry that maps stroke kinds to Action classes and builds new strokes by reflection. One
 * shared instance serves every board, so a kind must be registered before any board draws it.
 */
package com.gartavo.qiudai.avchart.doodle;

import com.gartavo.qiudai.avchart.doodle.action.Action;

import java.util.HashMap;
import java.util.Map;

/**
 * The stroke classes the board can draw, by kind (ActionTypeEnum's value).
 */
public class SupportActionType {
    private static final SupportActionType instance = new SupportActionType();
    private final Map<Integer, Class<? extends Action>> types = new HashMap<>();

    public static SupportActionType getInstance() {
        return instance;
    }

    public void addSupportActionType(int type, Class<? extends Action> actionClass) {
        types.put(type, actionClass);
    }

    /** A new stroke of the kind, starting at (x, y). */
    Action newAction(int type, float x, float y, int color, int size) {
        try {
            // The registered class needs a constructor taking boxed (Float, Float, Integer,
            // Integer), as MyPath declares. An unregistered kind or a missing constructor becomes
            // an IllegalStateException.
            return types.get(type).getDeclaredConstructor(Float.class, Float.class, Integer.class, Integer.class)
                    .newInstance(x, y, color, size);
        } catch (ReflectiveOperationException | NullPointerException e) {
            throw new IllegalStateException("no stroke of kind " + type, e);
        }
    }
}
