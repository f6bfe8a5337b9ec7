/*
 * XStream helpers. xmlUtil parses XML into a given class under a type whitelist, and getXmlStr
 * serialises an object into the body of a SOAP envelope with a fixed header.
 */
package com.renmenix.huozhu.utils.httpcomponent

import com.thoughtworks.xstream.XStream
import com.thoughtworks.xstream.security.ArrayTypePermission
import com.thoughtworks.xstream.security.NoTypePermission
import com.thoughtworks.xstream.security.NullPermission
import com.thoughtworks.xstream.security.PrimitiveTypePermission

/**
 * Every type is denied first, then null, primitives, arrays, String, clazz, any Collection or Map,
 * and every class in clazz's package or its subpackages are allowed; for com.a.Bean the wildcard
 * is com.a.**.
 */
private fun limitTypes(stream: XStream, clazz: Class<*>) {
    stream.addPermission(NoTypePermission.NONE)
    stream.addPermission(NullPermission.NULL)
    stream.addPermission(PrimitiveTypePermission.PRIMITIVES)
    stream.addPermission(ArrayTypePermission.ARRAYS)
    stream.allowTypes(arrayOf<Class<*>>(String::class.java, clazz))
    stream.allowTypeHierarchy(java.util.Collection::class.java)
    stream.allowTypeHierarchy(java.util.Map::class.java)
    stream.allowTypesByWildcard(arrayOf(clazz.name.substringBeforeLast('.') + ".**"))
}

@Suppress("UNCHECKED_CAST")
fun <S> xmlUtil(result: String, clazz: Class<S>, isgore: Boolean = false): S {
    try {
        val stream = XStream()
        limitTypes(stream, clazz)
        stream.processAnnotations(clazz)
        if (isgore) {
            // With isgore true, XML elements with no matching field are skipped instead of making
            // fromXML throw.
            stream.ignoreUnknownElements()//忽略未知元素
        }
        return stream.fromXML(result) as S
    } catch (e: Exception) {
        throw e
    }
}

fun <S> getXmlStr(result: S, clazz: Class<S>): String {
    val stream = XStream()
    stream.processAnnotations(clazz)

    // The object's XML, with element names taken from clazz's annotations, sits between a fixed
    // soap:Header and the closing Body and Envelope tags.
    return "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
            "<soap:Header>" +
            "<MySoapHeader xmlns=\"http://tempuri.org/\"><Name>ExampleAdmin</Name><Pwd>YOUR_SOAP_PASSWORD</Pwd></MySoapHeader>" +
            "</soap:Header>" +
            "<soap:Body>" +
            stream.toXML(result) +
            "</soap:Body>" +
            "</soap:Envelope>"
}
