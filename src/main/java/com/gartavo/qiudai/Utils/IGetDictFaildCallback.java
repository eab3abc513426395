/*
 * Tools.getLiveDicts makes exactly one of these two calls per request.
 */
package com.gartavo.qiudai.Utils;

import com.gartavo.qiudai.avchart.model.RoomType;

import java.util.HashMap;
import java.util.List;

/**
 * The answer of Tools.getLiveDicts: the room types by id and in the server's order, or a failure.
 */
public interface IGetDictFaildCallback {

    /**
     * typeMap keeps the later type for a repeated id; types keeps every entry.
     */
    void onSuccess(HashMap<Integer, RoomType> typeMap, List<RoomType> types);

    void onFaided();
}
