/*
 * Wraps one server reply. init parses the raw JSON text into code, status, message, sysTime and a
 * still-encoded data string, and the caller then decodes data with getObject, getList or
 * getVector. Success is judged only by code being 200. Parse failures are not thrown; they are
 * recorded in status using the local values 301, 302 and 407. A 401 code also triggers a
 * token-disabled broadcast, guarded by a DemoCache flag.
 */
package com.netease.nim.uikit.net;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.util.StaticData;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class STResponse {

	/**是否首页**/
	private boolean first;
	/**是否末页**/
	private boolean last;

	/**
	 * init writes 301, 302 and 407 into status, not code, when the reply is missing or cannot be
	 * parsed.
	 */
	public static final int RESPONSE_CODE_ENCODING_ERROR = 301;
	public static final String RESPONSE_CODE_DSSP_SUCCESS = "ERROR_PUT_SUCCESS";
	public static final int RESPONSE_CODE_DATA_NULL = 302;
	public static final int RESPONSE_CODE_JSON_ERROR = 407;
	public static final int RESPONSE_CODE_ORDER_FAILED = 34;
	public static final int RESPONSE_CODE_TOKEN_DISABLE = 401;

	//返回码和失败消息的映射表
	protected static final Map<Integer, String> codeMessage = new HashMap<Integer,String>();
	
	public static final int RESPONSE_CODE_SUCCESS = 200;
	public static final int RESPONSE_CODE_BIND_PHONE = 3;
	private String message;
	/**
	 * Stays -1 when the reply has no code key or could not be parsed, so isSuccess is false in
	 * those cases.
	 */
	private int code = -1;


	static {
		// Only the three local parse-failure codes have messages, so looking up any code sent by
		// the server returns null.
		codeMessage.put(RESPONSE_CODE_ENCODING_ERROR, "不支持的编码方式");
		codeMessage.put(RESPONSE_CODE_JSON_ERROR, "json 转换异常");
		codeMessage.put(RESPONSE_CODE_DATA_NULL, "返回数据为空");
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Returns the shared static map itself, so a change made through it is seen by every caller.
	 */
	public static Map<Integer, String> getCodemessage() {
		return codeMessage;
	}

	public void setCode(int code) {
		this.code = code;
	}
	/**
	 * 系统时间
	 */
	private long sysTime;

	public long getSysTime() {
		return sysTime;
	}

	public void setSysTime(long sysTime) {
		this.sysTime = sysTime;
	}

	/**
	 * 状态码
	 */
	private int status;
	private String data;

	/**
	 * @return 状态码
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            状态码
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * 返回的数据字符串
	 * 
	 * @return 返回的数据字符串
	 */
	public String getData() {
		return data;
	}

	/**
	 * 返回的数据字符串
	 * 
	 * @param data
	 *            返回的数据字符串
	 */
	public void setData(String data) {
		this.data = data;
	}


	public boolean isLast() {
		return last;
	}

	public void setLast(boolean last) {
		this.last = last;
	}
	public boolean isFirst() {
		return first;
	}

	public void setFirst(boolean first) {
		this.first = first;
	}
	public boolean isSuccess(){
		return getCode() == RESPONSE_CODE_SUCCESS;
	}
	
	/**
	 * 通过服务器返回结果初始化
	 * 
	 * @param datastr
	 *            服务器返回结果
	 * @return ResponseResult
	 */
	public static STResponse init(String datastr) {
		STResponse response = new STResponse();
		JSONObject jsonObject;
		// A null reply gives a response with status 302 and code -1, so isSuccess() is false and
		// getData() is null.
		if (datastr == null) {
			response.setStatus(RESPONSE_CODE_DATA_NULL);
			return response;
		}
		MLog.i("response",datastr);
		try {
			// The text is re-encoded with the platform default charset and then decoded as UTF-8
			// before parsing; the checked charset exception is caught below.
			jsonObject = JSON.parseObject(new String(datastr.getBytes(),"UTF-8"));
			if (jsonObject == null) {
				response.setStatus(RESPONSE_CODE_DATA_NULL);
				return response;
			}
			// Each field is copied only when its key is present, so an absent key keeps its
			// default: code -1, status 0, data and message null, sysTime 0.
			if (jsonObject.containsKey("code")) {
				response.setCode(jsonObject.getIntValue("code"));
				jsonObject.getIntValue("code");
				// an expired or disabled login: the open screen tells the user and logs out
				if (response.getCode() == RESPONSE_CODE_TOKEN_DISABLE) {
					showUserDisableTips();
				}
			}
			if (jsonObject.containsKey("status")) {
				response.setStatus(jsonObject.getIntValue("status"));
			}
			jsonObject.containsKey("info");
			if (jsonObject.containsKey("data")) {
				response.setData(jsonObject.getString("data"));
			}
			if (jsonObject.containsKey("sysTime")) {
				response.setSysTime(jsonObject.getLong("sysTime"));
			}
			if (jsonObject.containsKey("message")) {
				response.setMessage(jsonObject.getString("message"));
			}
		} catch (UnsupportedEncodingException e) {
			// Failures here are reported through status rather than thrown, and any fields already
			// set before the failure are kept.
			response.setStatus(RESPONSE_CODE_ENCODING_ERROR);
		} catch (JSONException e) {
			response.setStatus(RESPONSE_CODE_JSON_ERROR);
		}

		return response;
	}

	/**
	 * 发送token失效广播
	 */
	private static void showUserDisableTips(){
		Context context = DemoCache.getContext();
		// Once the token-block flag is set, later 401 replies send no broadcast while it stays
		// set. When there is no context, nothing is sent and the flag is left unset.
		if(context == null || DemoCache.isTokenBlock()){
			return;
		}
		DemoCache.setTokenBlock(true);
		Intent intent = new Intent(StaticData.ACTION_USER_TOKEN_DISABLED);
		context.sendBroadcast(intent);
	}

	/**
	 * 转换成对象
	 * @param cla 类型
	 * @return 转换对象
	 */
	public<T> T getObject(Class<T> cla){
		// An empty object "{}" counts as no data. A parse failure is only printed and also returns
		// null, so callers cannot tell the two cases apart from the return value.
		if(data == null || "{}".equals(data)){
			return null;
		}
		T nf = null;
		try{
			nf = JSON.parseObject(data, cla);
		}catch(JSONException je){
			je.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
		return nf;
	}
	
	/**
	 * 转换成List数组
	 * @param cla 类型
	 * @return 转换数组
	 * @throws JSONException
	 */
	@SuppressWarnings("unchecked")
	public<T> List<T> getList(Class<T> cla) throws JSONException{
		// Accepts two shapes: a bare JSON array, or a paged object such as
		// {"last":true,"content":[...]}. For the paged object, last is stored via setLast and the
		// array is read from content; an object without content gives null. Unlike getObject,
		// parse errors propagate to the caller.
		if(data == null || "{}".equals(data)){
			return null;
		}
		List<T> list = null;
		String content;
		if(!this.data.startsWith("{")){
			content = data;
		}else{
			JSONObject jsonObject = JSON.parseObject(data);
			if(jsonObject.containsKey("last")){
				setLast(jsonObject.getBoolean("last"));
			}
			if(!jsonObject.containsKey("content")){
				return null;
			}
			content = jsonObject.getString("content");
		}
		list = new ArrayList<T>();
		JSONArray jsonArr = JSON.parseArray(content);  
		for(int i=0;i<jsonArr.size();i++){
			// For String.class each element's JSON text is returned as is, so ["a",1] gives "a"
			// and "1". Any other class is parsed element by element.
			T jsonObj = cla == String.class ? cla.cast(jsonArr.getString(i)) : JSON.parseObject(jsonArr.getString(i), cla);
			list.add(jsonObj);
		}
		return list;
	}
	/**
	 * Works like getList but reads the array from a datas key, does not check for "{}" first and
	 * never updates last. An input of "{}" still gives null, because it has no datas key.
	 */
	public<T> Vector<T> getVector(Class<T> cla) throws JSONException{
		if(data == null){
			return null;
		}
		String content;
		if(!this.data.startsWith("{")){
			content = data;
		}else{
			JSONObject jsonObject = JSON.parseObject(data);
			if(!jsonObject.containsKey("datas")){
				return null;
			}
			content = jsonObject.getString("datas");
		}
		
		Vector<T> v = new Vector<T>();
		JSONArray jsonArr = JSON.parseArray(content);  
		for(int i=0;i<jsonArr.size();i++){
			T jsonObj = cla == String.class ? cla.cast(jsonArr.getString(i)) : JSON.parseObject(jsonArr.getString(i), cla);
			v.add(jsonObj);
		}
		return v;
	}
}
