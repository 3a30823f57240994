/*
 * Records one HTTP exchange: the date text, domain IP, request URL, method, type, headers, body,
 * cookie and error, the finish time, and the response code, headers and body. It implements
 * Serializable, and all its fields are String, Long or Integer, so Java object serialization can
 * write it. HttpInformationDBUtils stores these records, sorts them by current_date and filters
 * them by finish time or by response code.
 */
package com.cyderix.sqllite.entity;

import java.io.Serializable;

public class HttpInformationDB implements Serializable {
    /**
     * HttpInformationDBUtils sorts on this String value, so rows are ordered by text comparison.
     * Values sort in time order only if their text order matches their time order, for example a
     * fixed-width format with leading zeros.
     */
    private String current_date;
    private String domain_ip;
    private String request_body;
    private String request_cookie;
    /**
     * Kept as a String and stored as given; it may be null when no error was recorded.
     */
    private String request_error;
    /**
     * HttpInformationDBUtils compares this value with double bounds, using greater-or-equal or an
     * inclusive range. A null value matches neither query.
     */
    private Long request_finish_time;
    private String request_header;
    private String request_method;
    private String request_type;
    private String request_url;
    private String response_body;
    /**
     * The range query in HttpInformationDBUtils includes both ends. For example, 400 and 499
     * select 404 but not 500. A null code matches no range.
     */
    private Integer response_code;
    private String response_header;


    /**
     * Leaves every field null; records built this way are filled through the setters.
     */
    public HttpInformationDB() {
    }

    /**
     * Takes all thirteen fields in declaration order. Most of them are Strings, so a value passed
     * in the wrong position still compiles but lands in the wrong field.
     */
    public HttpInformationDB(String current_date, String domain_ip, String request_body, String request_cookie, String request_error, Long request_finish_time, String request_header, String request_method, String request_type, String request_url, String response_body, Integer response_code, String response_header) {
        this.current_date = current_date;
        this.domain_ip = domain_ip;
        this.request_body = request_body;
        this.request_cookie = request_cookie;
        this.request_error = request_error;
        this.request_finish_time = request_finish_time;
        this.request_header = request_header;
        this.request_method = request_method;
        this.request_type = request_type;
        this.request_url = request_url;
        this.response_body = response_body;
        this.response_code = response_code;
        this.response_header = response_header;
    }

    public String getCurrent_date() {
        return current_date;
    }

    public void setCurrent_date(String current_date) {
        this.current_date = current_date;
    }

    public String getDomain_ip() {
        return domain_ip;
    }

    public void setDomain_ip(String domain_ip) {
        this.domain_ip = domain_ip;
    }

    public String getRequest_body() {
        return request_body;
    }

    public void setRequest_body(String request_body) {
        this.request_body = request_body;
    }

    public String getRequest_cookie() {
        return request_cookie;
    }

    public void setRequest_cookie(String request_cookie) {
        this.request_cookie = request_cookie;
    }

    public String getRequest_error() {
        return request_error;
    }

    public void setRequest_error(String request_error) {
        this.request_error = request_error;
    }

    public Long getRequest_finish_time() {
        return request_finish_time;
    }

    public void setRequest_finish_time(Long request_finish_time) {
        this.request_finish_time = request_finish_time;
    }

    public String getRequest_header() {
        return request_header;
    }

    public void setRequest_header(String request_header) {
        this.request_header = request_header;
    }

    public String getRequest_method() {
        return request_method;
    }

    public void setRequest_method(String request_method) {
        this.request_method = request_method;
    }

    public String getRequest_type() {
        return request_type;
    }

    public void setRequest_type(String request_type) {
        this.request_type = request_type;
    }

    public String getRequest_url() {
        return request_url;
    }

    public void setRequest_url(String request_url) {
        this.request_url = request_url;
    }

    public String getResponse_body() {
        return response_body;
    }

    public void setResponse_body(String response_body) {
        this.response_body = response_body;
    }

    public Integer getResponse_code() {
        return response_code;
    }

    public void setResponse_code(Integer response_code) {
        this.response_code = response_code;
    }

    public String getResponse_header() {
        return response_header;
    }

    public void setResponse_header(String response_header) {
        this.response_header = response_header;
    }
}
