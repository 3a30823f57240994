/*
 * Holds one shared PayloadBuilder and ResponseParser, both created together on first access by a
 * lazy singleton. The static getters always return those same two instances.
 */
package com.a.a.payload;

/**
 * 服务定位器
 */
public class ServiceLocator {
    private static ServiceLocator instance = null;
    private PayloadBuilder payloadBuilder = null;
    private ResponseParser responseParser = null;

    private ServiceLocator() {
        this.payloadBuilder = new PayloadBuilder();
        this.responseParser = new ResponseParser();
    }

    public static PayloadBuilder getPayloadBuilder() {
        return getInstance().readPayloadBuilder();
    }

    public static ResponseParser getResponseParser() {
        return getInstance().readResponseParser();
    }

    /**
     * Synchronized so concurrent first calls cannot create two locators and hand out different
     * builder or parser objects.
     */
    private static synchronized ServiceLocator getInstance(){
        if (instance == null) {
            instance = new ServiceLocator();
        }

        return instance;
    }

    private PayloadBuilder readPayloadBuilder() {
        return this.payloadBuilder;
    }

    private ResponseParser readResponseParser() {
        return this.responseParser;
    }
}
