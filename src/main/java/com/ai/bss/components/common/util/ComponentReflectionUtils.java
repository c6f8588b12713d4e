/*
 * Reflection helpers that run methods on Spring beans, fill objects from JSON, copy values between
 * getters and setters, and look up beans by class name. invokeMethodByFullMethodString splits a
 * dotted "class.method" string and hands the parts to invokeMethod. invokeMethod resolves the bean
 * through SpringApplicationContext. Setters and getters are found with getMethodOnlyByName, which
 * matches on the name alone and ignores parameter types. Exceptions from invoked methods that take
 * parameters come back as ComponentBusinessException, using the SystemError code unless the cause
 * is already of that type.
 */
package com.ai.bss.components.common.util;

import com.ai.abc.api.exception.ComponentBusinessException;
import com.ai.abc.api.model.CommonResponse;
import com.ai.abc.core.context.SpringApplicationContext;
import com.ai.bss.components.common.model.ComponentResponseCode;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 反射工具类
 *
 */
public class ComponentReflectionUtils {

	private static final Logger log = LoggerFactory.getLogger(ComponentReflectionUtils.class);

	/**
	 * 调用指定类的指定方法
	 */
	public static Object invokeMethod(String className, String methodName, Object[] params) throws ReflectiveOperationException {

		// The class is loaded by name, and the method is then called on the Spring bean of that
		// type, not on a new instance.
		Class<?> mClass = Class.forName(className);
		Object target = SpringApplicationContext.getBean(mClass);
		Object obj = null;

		// A null params array throws NullPointerException here. With no parameters, reflection
		// exceptions from getMethod and invoke propagate unwrapped.
		if (params.length == 0) {
			Method method = mClass.getMethod(methodName); // 无参方法
			obj = method.invoke(target); // 执行方法
		} else {
			// 只根据方法名来执行，执行第一个同名方法
			// 获得该类中的所有方法
			Method[] methods = mClass.getMethods();
			// The first public method with a matching name is the only one tried, because both the
			// return and the throws leave the loop. If that overload does not fit the arguments,
			// the resulting IllegalArgumentException becomes a SystemError.
			for (Method currentMethod : methods) {
				if (currentMethod.getName().equals(methodName)) {

					// 执行方法
					try {
						return currentMethod.invoke(target, params);

					} catch (InvocationTargetException e) {
						log.error("InvocationTargetException:", e);
						// Business exceptions are rethrown as they are, so the caller keeps their
						// own code. Any other cause gets the SystemError code with the cause's
						// message appended.
						if (e.getTargetException() instanceof ComponentBusinessException) {
							throw (ComponentBusinessException) e.getTargetException();
						} else {
							throw new ComponentBusinessException(CommonResponse.fail(
									ComponentResponseCode.SystemError.getCode(),
									ComponentResponseCode.SystemError.getMessage() + e.getTargetException().getMessage()));
						}
					} catch (Exception e) {
						log.error("System Error", e);
						throw new ComponentBusinessException(CommonResponse.fail(
								ComponentResponseCode.SystemError.getCode(),
								ComponentResponseCode.SystemError.getMessage() + e.getMessage()));
					}

				}
			}
			// This is reached only when no public method has that name.
			throw new NoSuchMethodException(className + "." + methodName);
		}
		return obj;
	}

	public static Object invokeMethodByFullMethodString(String methodString, Object[] params)
			throws ReflectiveOperationException {

		// For example, "com.x.FooService.doIt" splits into four segments, so methodName is "doIt".
		// className is then substring(0, 21 - 4 - 1 = 16), which is "com.x.FooService".
		String[] segments = methodString == null ? new String[0] : methodString.split("\\.");

		// A null string, or one with no dot, has fewer than two segments and is rejected with
		// InvalidMethodString.
		if (segments.length < 2) {
			log.error("methodString invalid: {}", methodString);
			throw new ComponentBusinessException(
					CommonResponse.fail(ComponentResponseCode.InvalidMethodString.getCode(),
							ComponentResponseCode.InvalidMethodString.getMessage() + methodString));
		}

		String methodName = segments[segments.length - 1];
		String className = methodString.substring(0, methodString.length() - methodName.length() - 1);

		log.info("className:'{}' methodName: '{}'", className, methodName);
		return invokeMethod(className, methodName, params);
	}

	/**
	 * 判断那些可以设置
	 * 
	 * @param targetObject
	 * @param charValueSetString
	 * @throws ParseException
	 * @throws ReflectiveOperationException
	 */
	public static void setAttributesByValueCharSet(Object targetObject, String charValueSetString)
			throws ParseException, ReflectiveOperationException {

		if (StringUtils.isEmpty(charValueSetString)) {
			return;
		}

		JSONObject jsonObject = JSON.parseObject(charValueSetString);

		// Each JSON key maps to a setter name; for example, "status" becomes "setStatus". An empty
		// key makes substring throw StringIndexOutOfBoundsException.
		for (String attributeKey : jsonObject.keySet()) {
			// Every value is read as a string, so only Date, Double and Long setters (double and
			// long too) get converted; a setter of any other non-String type will fail at invoke.
			Object attributeValue = jsonObject.getString(attributeKey);
			String methodName = "set" + attributeKey.substring(0, 1).toUpperCase() + attributeKey.substring(1);

			Method attributeSetMethod = getMethodOnlyByName(targetObject.getClass(), methodName);
			// Keys without a matching setter are skipped silently.
			if (attributeSetMethod == null) {
				continue;
			}

			// The target type is the first parameter of whichever setter getMethodOnlyByName
			// returned.
			Class<?> parameterClass = attributeSetMethod.getParameterTypes()[0];

			if (parameterClass.equals(Date.class)) {

				attributeValue = DateTimeUtils.getDate((String) attributeValue);

			} else if (parameterClass.equals(Double.class) || parameterClass.equals(double.class)) {
				// A non-numeric string throws NumberFormatException, which stops the loop. Setters
				// already invoked keep their values.
				attributeValue = Double.valueOf((String) attributeValue);

			} else if (parameterClass.equals(Long.class) || parameterClass.equals(long.class)) {
				attributeValue = Long.valueOf((String) attributeValue);
			}

			attributeSetMethod.invoke(targetObject, attributeValue);
		}

	}

	/**
	 * 只根据方法名来取方法对象
	 * 
	 * @param methodName
	 * @return
	 */
	public static Method getMethodOnlyByName(Class<?> aClass, String methodName) {
		// 获得该类中的所有方法
		Method[] methods = aClass.getMethods();
		// getMethods includes inherited public methods. When a name is overloaded, the one
		// returned depends on the array order, which the JDK does not specify.
		for (Method currentMethod : methods) {
			if (currentMethod.getName().equals(methodName)) {
				return currentMethod;
			}
		}

		// Callers treat null as "no such method" and skip the step.
		return null;
	}

	public static void copyAttributeFromParent(Object father, Object child) {

		// The walk starts at the runtime class of father and moves up through superclasses. It
		// stops at the first class whose name contains "java." anywhere, such as java.lang.Object.
		Class<?> currentClass = father.getClass();
		// 逐级向上得到所有属性
		for (; currentClass != null && currentClass.getName().indexOf("java.") < 0; currentClass = currentClass.getSuperclass()) {
			Field[] fieldArray = currentClass.getDeclaredFields();

			for (int i = 0; i < fieldArray.length; i++) {
				Field field = fieldArray[i];
				try {
					// Only "get" getters are matched, so "is" getters of boolean fields are not
					// copied. The getter is looked up on the current level, and the setter on the
					// child's class.
					Method readMethod = getMethodOnlyByName(currentClass, "get" + upperHeadChar(field.getName()));
					Method writeMethod = getMethodOnlyByName(child.getClass(), "set" + upperHeadChar(field.getName()));

					// 处理只有读写方法都具备的普通属性
					if (readMethod != null && writeMethod != null)
					{
						Object obj = readMethod.invoke(father);

						// The value the getter returns is handed straight to the setter.
						writeMethod.invoke(child, obj);

					}
				} catch (SecurityException e) {
					// Failures are printed and skipped per field, so the remaining fields are
					// still copied.
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}

			}

		}

	}

	/**
	 * 将一个字符串的第一个字母大写
	 * 
	 * @param in
	 * @return
	 */
	private static String upperHeadChar(String in) {
		// An empty string makes substring throw StringIndexOutOfBoundsException.
		return in.substring(0, 1).toUpperCase() + in.substring(1);
	}

	public static Object copyOneAttributeFromObject(Object targetObject, String targetAttributeName,
			Object sourceObject, String sourceAttributeName)
			throws InvocationTargetException, IllegalAccessException {

		Method readMethod = getMethodOnlyByName(sourceObject.getClass(), "get" + upperHeadChar(sourceAttributeName));
		Method writeMethod = getMethodOnlyByName(targetObject.getClass(), "set" + upperHeadChar(targetAttributeName));
		
		// Null is returned when no getter exists, and also when the getter itself returns null.
		if(readMethod == null){
			return null;
		}
		
		Object obj = readMethod.invoke(sourceObject);

		// The value read is returned even when the target has no setter for it.
		if(writeMethod != null){
			writeMethod.invoke(targetObject, obj);
		}
		
		return obj;

	}

	/**
	 * 取一个完整的类名，转换为bean返回
	 * 
	 * @param className
	 * @return
	 */
	public static Object getBeanByClassName(String className) {

		Class<?> mClass = null;
		try {
			mClass = Class.forName(className);
		} catch (ClassNotFoundException e) {
			log.error("类未找到：{}", className, e);
			e.printStackTrace();
			// A missing class is logged and rethrown as an unchecked IllegalArgumentException that
			// carries the cause.
			throw new IllegalArgumentException("类未找到：" + className, e);
		}

		return SpringApplicationContext.getBean(mClass);

	}

	public static Object getSpringBeanByClassName(String className) {

		// This looks the bean up by its bean name, whereas getBeanByClassName looks it up by type.
		return SpringApplicationContext.getBean(className);

	}

}
