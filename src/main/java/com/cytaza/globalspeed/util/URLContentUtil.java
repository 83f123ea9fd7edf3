/*
 * Reads a URL's body as UTF-8 text, parses each line as a JSON object and returns that object's
 * "result" string. The I/O is blocking.
 */
package com.cytaza.globalspeed.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

//给一个URL 获取出来URL的内容。
public class URLContentUtil {

    public static String getContent(String urlString) {
        String result = null;
        try {
            URL url = new URL(urlString);//创建URL对象
            try {
                // 获得连接
                InputStream is = url.openStream();
                InputStreamReader ir = new InputStreamReader(is, "utf-8");// 创建指定字符集的字符输入流
                BufferedReader reader = new BufferedReader(ir);
                // Every line must be a complete JSON object. result keeps the value from the last
                // line, and a line that is not JSON ends the loop, leaving the value taken before
                // it.
                String line = reader.readLine();
                while (line != null) {
                    System.out.println(line);
                    JSONObject jsonObject = new JSONObject(line);
                    // optString gives an empty string when "result" is missing, not null.
                    result = jsonObject.optString("result");//解析当中内容
                    line = reader.readLine();
                }
                reader.close();
                is.close();
                ir.close();
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // null comes back for a malformed URL, an empty body, or a read or parse failure on the
        // first line.
        return result;
    }
}
