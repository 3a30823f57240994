/*
 * Network helpers built on the application context. They report connectivity state and type
 * through ConnectivityManager and build an SSLSocketFactory that trusts one certificate bundled in
 * assets. getSocketFactory gets the certificate from getHttpsCerInputStream, which copies the
 * asset into a byte-array stream so the asset can be closed at once. It loads the certificate into
 * an empty KeyStore and builds a TLS SSLContext from a TrustManagerFactory over that store. Errors
 * are printed and turn into null results rather than exceptions.
 */
package com.cyderix.newcar.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyderix.newcar.app.YXCarLoanApp;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * 网络工具类
 */

public class NetUtil {

    /**
     * Asset file name, opened relative to the assets root.
     */
    private static final String HTTPS_CER_PATH = "yinxin_https.cer";


    /** 没有网络连接 */
   private static final String NETWORK_NOTYPE = "0";
    /** 2G,3G,4G网络 */
    private static final String NETWORK_MOBILE = "1";
    /** wifi网络 */
    private static final String NETWORK_WIFI = "2";


    /**
     * 当前网络是否可用
     * */
    public static boolean isNetworkConnected() {

        ConnectivityManager cm = (ConnectivityManager) YXCarLoanApp.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null NetworkInfo means there is no active network and is reported as not
            // connected.
            NetworkInfo network = cm.getActiveNetworkInfo();
            if (network != null) {
                return network.isConnected();
            }
            return false;
    }

    /**
     * 获取网络的类型
     * */
    public static String getNetWorkType(){

        String netType = NETWORK_NOTYPE;

        ConnectivityManager cm = (ConnectivityManager) YXCarLoanApp.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if(networkInfo != null){
            // Any other network type falls to default and reports "0", the same code as having no
            // network.
            switch (networkInfo.getType()){
                // 移动网络
                case ConnectivityManager.TYPE_MOBILE:
                    netType =  NETWORK_MOBILE;
                    break;
                // 无线
                case ConnectivityManager.TYPE_WIFI:
                    netType =  NETWORK_WIFI;
                    break;
                default:
                    break;
            }
        }

        return netType;
    }


    /**
     * 获取HttpsCerInputStream
     */
    public static InputStream getHttpsCerInputStream(){
        InputStream httpsCerInputStream = null;
        ByteArrayInputStream byteHttpsCerInputStream = null;
        try {
            // A missing asset makes open throw IOException, which is caught, so null is returned.
            httpsCerInputStream = YXCarLoanApp.getAppContext().getAssets().open(HTTPS_CER_PATH);
            if(null != httpsCerInputStream){
                // 转成byte数组
                byte[] httpsCerBuff = FileUtil.toByteArray(httpsCerInputStream);
                //输入流复用
                byteHttpsCerInputStream = new ByteArrayInputStream(httpsCerBuff);
            }
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            // 关闭IO流
            if (null != httpsCerInputStream) {
                try {
                    //关闭
                    httpsCerInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return byteHttpsCerInputStream;
    }

    /**
     * 获取SocketFactory
     */
    public static SSLSocketFactory getSocketFactory(){
        SSLSocketFactory result = null;
        // Null if reading the asset failed. Any exception thrown below is caught and leaves result
        // null.
        InputStream HttpsCerInputStream = getHttpsCerInputStream();

        try {
            // Create a KeyStore containing our trusted CAs
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate ca  = cf.generateCertificate(HttpsCerInputStream);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) creates an empty store, which must happen before an entry can be added.
            keyStore.load(null);
            keyStore.setCertificateEntry("0", ca);
            // Create an SSLContext that uses our TrustManager
            SSLContext context = SSLContext.getInstance("TLS");
            String algorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(algorithm);
            // The resulting trust managers accept only chains that validate against the
            // certificate in keyStore, not the platform's default CAs.
            trustManagerFactory.init(keyStore);

            TrustManager[] trustManger = trustManagerFactory.getTrustManagers();
            // Null key managers mean no client certificate is offered during the handshake.
            context.init(null, trustManger, new SecureRandom());
            result = context.getSocketFactory();
        } catch(Exception e) {
            e.printStackTrace();
        }finally {
            // 关闭IO流
            if (null != HttpsCerInputStream) {
                try {
                    //关闭
                    HttpsCerInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

}
