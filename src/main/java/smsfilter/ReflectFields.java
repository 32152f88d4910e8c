package smsfilter;

import java.lang.reflect.Field;

/**
 * @name ReflectFields
 * @kind class
 * @abstract 缓存反射得到的域
 */
public class ReflectFields {
    static Field initialApplicationField;
    static Field outerThisField;
}
