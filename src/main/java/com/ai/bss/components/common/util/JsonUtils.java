package com.ai.bss.components.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class JsonUtils {

	/**
	 * 从一个JSON字符串取相应名称的字段，转换成字符串
	 * 
	 * @param jsonString
	 * @param key
	 * @return
	 */
	public static String fetchJsonValueString(String jsonString, String key) {
		JSONObject jsonObject = JSON.parseObject(jsonString);
		return jsonObject.getString(key);
	}

	/**
	 * 按照路径得到具体的值，返回String
	 * 
	 * @param jsonPath
	 * @return
	 */
	public static String readJsonValueByPath(String jsonString, String jsonPath) {

		// A number, boolean, object or array is returned as its JSON text.
		Object value = JsonPath.read(jsonString, jsonPath);
		return value == null || value instanceof String ? (String) value : JSON.toJSONString(value);
	}

	/**
	 * 按照路径设置具体值
	 * @param jsonString
	 * @param jsonPath
	 * @return
	 */
	public static String setJsonValueByPath(String jsonString, String jsonPath, String newValue) {
		DocumentContext documentContext = JsonPath.parse(jsonString);
		
		// The value is always stored as a JSON string, even when it looks numeric.
		return  documentContext.set(jsonPath, newValue).jsonString();

	}
	
	/**
	 * 从类路径的文件读取成一个字符串
	 * @param fileName
	 * @return
	 * @throws IOException 
	 */
	public static String loadStringFromResourceFile(String fileName) throws IOException {
		
		// Looked up through JsonUtils, so a name without a leading "/" resolves relative to this
		// package; use an absolute path such as "/x.json" for the classpath root.
		InputStream fileInputStream = JsonUtils.class.getResourceAsStream(fileName);
		
		if(fileInputStream == null){
			throw new FileNotFoundException("resource file not found! fileName: " + fileName);
		}
		
		// read() is called until the end of the stream, as one call may return only part of the
		// bytes; reading 65536 bytes or more is rejected.
		int fileLength = 1024*64; // max 64K
		byte[] fileBytes = new byte[fileLength];
		int length = 0;
		int count;
		try {
			while (length < fileLength && (count = fileInputStream.read(fileBytes, length, fileLength - length)) >= 0) {
				length += count;
			}
			if(length >= fileLength){
				throw new FileNotFoundException("File length too long, current max length:" +fileLength);
			}
		} finally {
			fileInputStream.close();
		}
		
		// Decoded as UTF-8; an empty file gives "".
		return new String(fileBytes, 0, length, StandardCharsets.UTF_8);
	}
	
	
	public static String toJSONStringByDateFormat(Object object){
		// The date format is given to this call only; fastjson's global default stays as it is.
		return JSON.toJSONStringWithDateFormat(object, DateTimeUtils.DATE_TIME_FORMAT, SerializerFeature.PrettyFormat);
	}
	
	public static String toJSONStringByDateFormat(Object object, boolean perttyFormat){		
		if(perttyFormat){
			return JSON.toJSONStringWithDateFormat(object, DateTimeUtils.DATE_TIME_FORMAT, SerializerFeature.PrettyFormat);	
		}else{
			return JSON.toJSONStringWithDateFormat(object, DateTimeUtils.DATE_TIME_FORMAT);
		}
	}
	
	
	/**
	 * 往 一个JsonObject中 向指定字段中加一个标签，按照字符串都标准排序 
	 * @param jsonObject
	 * @param tagFieldName
	 * @param tagValue
	 * @param isAscOrder
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void addOneTagToJsonObject(JSONObject jsonObject, String tagFieldName, String tagValue, final boolean isAscOrder){
		
		// The field must already be a JSONArray or absent; any other type throws
		// ClassCastException.
		JSONArray  tagArray = (JSONArray)jsonObject.get(tagFieldName);
		if(tagArray == null){
			tagArray = new JSONArray();
			jsonObject.put(tagFieldName, tagArray);
		}
		
		// Duplicates are skipped and the array is re-sorted only after an actual insert.
		if(!tagArray.contains(tagValue)){
			tagArray.add(tagValue);
			
			// The comparator assumes every element is a non-null String; other element types fail
			// the sort.
			Collections.sort((List) tagArray, new Comparator<String>() {

				@Override
				public int compare(String o1, String o2) {
					if(isAscOrder){
						return o1.compareTo(o2);
					}else {
						return o2.compareTo(o1);
					}						
				}});
			
		}
	}
	
	/**
	 * 往 一个JsonObject中 向指定字段中加一组标签，按照字符串都标准排序 
	 * @param jsonObject
	 * @param tagFieldName
	 * @param tagValueList
	 * @param isAscOrder
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void addTagListToJsonObject(JSONObject jsonObject, String tagFieldName, List<String> tagValueList, final boolean isAscOrder){
		
		JSONArray  tagArray = (JSONArray)jsonObject.get(tagFieldName);
		if(tagArray == null){
			tagArray = new JSONArray();
			jsonObject.put(tagFieldName, tagArray);
		}
		
		for (String tagValue : tagValueList){
			if(!tagArray.contains(tagValue)){
				tagArray.add(tagValue);
			}
		}
		
		Collections.sort((List) tagArray, new Comparator<String>() {

			@Override
			public int compare(String o1, String o2) {
				if(isAscOrder){
					return o1.compareTo(o2);
				}else {
					return o2.compareTo(o1);
				}						
			}});
		
	}
	
	/**
	 * 从 一个JsonObject 指定字段的数组中删除指定的标签，按照字符串都标准排序 
	 * @param jsonObject
	 * @param tagFieldName
	 * @param tagValueList
	 * @param isAscOrder
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void deleteTagListFromJsonObject(JSONObject jsonObject, String tagFieldName, List<String> tagValueList, final boolean isAscOrder){
		
		JSONArray  tagArray = (JSONArray)jsonObject.get(tagFieldName);
		if(tagArray == null){
			tagArray = new JSONArray();
			// Even a delete leaves an empty array behind under the field.
			jsonObject.put(tagFieldName, tagArray); // 如果没有的话，创建一下
		}
		
		for (String tagValue : tagValueList){
			// Each value is removed once only; a duplicate already in the array stays.
			tagArray.remove(tagValue);
		}
		
		Collections.sort((List) tagArray, new Comparator<String>() {

			@Override
			public int compare(String o1, String o2) {
				if(isAscOrder){
					return o1.compareTo(o2);
				}else {
					return o2.compareTo(o1);
				}						
			}});
		
	}
	
	/**
	 * 字段 tagFieldName 对应的数组中是否存在一个名为 tagValue 的字串
	 * @param jsonObject
	 * @param tagFieldName
	 * @param tagValue
	 * @return
	 */
	public static boolean isTagAvabileInJsonObject(JSONObject jsonObject, String tagFieldName, String tagValue){
		JSONArray  tagArray = (JSONArray)jsonObject.get(tagFieldName);
		if(tagArray != null && tagArray.contains(tagValue)){
			return true;
		}
		return false;
	}
	
}
