/*
 * Serializable holder of seven public string fields, with no behaviour of its own.
 */
package com.garledex.huamao.wxapi;

import java.io.Serializable;

public class WxRespEntity implements Serializable {

    public String app_id ;

    public String sign ;

    public String package_value ;

    public String nonce_str ;

    public String prepay_id ;

    public String partner_id ;

    public String timestamp ;



}
