/*
 * Stand-in for Huawei Mobile Services' pay sign helper (not had here), doing the real work: the
 * content signed is the object's fields, leaving out sign and empty ones, as key=value pairs sorted
 * by key and joined by '&', signed with SHA256withRSA. Keys are Base64: PKCS#8 private, X.509 public.
 */
package com.huawei.android.hms.agent.pay;

import android.util.Base64;

import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.TreeMap;

public final class PaySignUtil
{
	public static String calculateSignString(PayReq req, String privateKey)
	{
		return sign(req, privateKey);
	}

	public static String calculateSignString(OrderRequest req, String privateKey)
	{
		return sign(req, privateKey);
	}

	public static boolean checkSign(PayResultInfo result, String publicKey)
	{
		return verify(result, publicKey);
	}

	public static boolean checkSign(OrderResult result, String publicKey)
	{
		return verify(result, publicKey);
	}

	/* Returns the content to sign, with the object's sign put into signOut[0]. */
	private static byte[] content(Object o, String[] signOut) throws IllegalAccessException
	{
		TreeMap<String, String> pairs = new TreeMap<>();
		for (Field f : o.getClass().getDeclaredFields())
		{
			if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic())
			{
				continue;
			}
			f.setAccessible(true);
			Object v = f.get(o);
			if (f.getName().equals("sign"))
			{
				signOut[0] = (String) v;
			}
			else if (v != null && !v.toString().isEmpty())
			{
				pairs.put(f.getName(), v.toString());
			}
		}
		StringBuilder sb = new StringBuilder();
		for (String k : pairs.keySet())
		{
			sb.append(sb.length() == 0 ? "" : "&").append(k).append('=').append(pairs.get(k));
		}
		return sb.toString().getBytes(StandardCharsets.UTF_8);
	}

	private static String sign(Object req, String privateKey)
	{
		try
		{
			Signature s = Signature.getInstance("SHA256withRSA");
			s.initSign(KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
			s.update(content(req, new String[1]));
			return Base64.encodeToString(s.sign(), Base64.NO_WRAP);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	private static boolean verify(Object result, String publicKey)
	{
		try
		{
			String[] sign = new String[1];
			byte[] data = content(result, sign);
			Signature s = Signature.getInstance("SHA256withRSA");
			s.initVerify(KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
			s.update(data);
			return sign[0] != null && s.verify(Base64.decode(sign[0], Base64.DEFAULT));
		}
		catch (Exception e)
		{
			return false;
		}
	}
}
