/*
 * Page side of the app's JavaScript bridge, injected by CommonWebView's client after each page load.
 * A page call is queued and the app is told through a hidden iframe that navigates to
 * yy://///__QUEUE_MESSAGE__/ ; the app then runs _fetchQueue, which hands the whole queue back at
 * yy://///return////_fetchQueue/<URL-encoded JSON array>. The app's messages and its answers to
 * page calls arrive through _handleMessageFromNative. Message keys: handlerName, data, callbackId,
 * responseId, responseData; data travels as a string.
 */
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }

    var QUEUE_HAS_MESSAGE = 'yy://///__QUEUE_MESSAGE__/';
    var RETURN_FETCH_QUEUE = 'yy://///return////_fetchQueue/';

    var messagingIframe;
    var sendMessageQueue = [];
    // Calls from the app wait here until the page calls init; answers are delivered at once.
    var receiveMessageQueue = [];
    var messageHandlers = {};
    var responseCallbacks = {};
    var uniqueId = 1;

    function asString(value) {
        if (value === undefined || value === null || typeof value === 'string') {
            return value;
        }
        return JSON.stringify(value);
    }

    function doSend(message, responseCallback) {
        if (responseCallback) {
            var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
            responseCallbacks[callbackId] = responseCallback;
            message.callbackId = callbackId;
        }
        sendMessageQueue.push(message);
        messagingIframe.src = QUEUE_HAS_MESSAGE;
    }

    function init(messageHandler) {
        if (bridge._messageHandler) {
            throw new Error('WebViewJavascriptBridge.init called twice');
        }
        bridge._messageHandler = messageHandler;
        var queued = receiveMessageQueue;
        receiveMessageQueue = null;
        for (var i = 0; i < queued.length; i++) {
            dispatchMessageFromNative(queued[i]);
        }
    }

    function send(data, responseCallback) {
        doSend({data: asString(data)}, responseCallback);
    }

    function registerHandler(handlerName, handler) {
        messageHandlers[handlerName] = handler;
    }

    function callHandler(handlerName, data, responseCallback) {
        doSend({handlerName: handlerName, data: asString(data)}, responseCallback);
    }

    function _fetchQueue() {
        var messageQueueString = JSON.stringify(sendMessageQueue);
        sendMessageQueue = [];
        messagingIframe.src = RETURN_FETCH_QUEUE + encodeURIComponent(messageQueueString);
    }

    function dispatchMessageFromNative(message) {
        setTimeout(function () {
            if (message.responseId) {
                var callback = responseCallbacks[message.responseId];
                if (callback) {
                    delete responseCallbacks[message.responseId];
                    callback(message.responseData);
                }
                return;
            }
            var responseCallback;
            if (message.callbackId) {
                var callbackResponseId = message.callbackId;
                responseCallback = function (responseData) {
                    doSend({responseId: callbackResponseId, responseData: asString(responseData)});
                };
            }
            var handler = message.handlerName ? messageHandlers[message.handlerName] : bridge._messageHandler;
            if (handler) {
                handler(message.data, responseCallback);
            }
        });
    }

    function _handleMessageFromNative(message) {
        if (typeof message === 'string') {
            message = JSON.parse(message);
        }
        if (receiveMessageQueue && !message.responseId) {
            receiveMessageQueue.push(message);
        } else {
            dispatchMessageFromNative(message);
        }
    }

    var bridge = window.WebViewJavascriptBridge = {
        init: init,
        send: send,
        registerHandler: registerHandler,
        callHandler: callHandler,
        _fetchQueue: _fetchQueue,
        _handleMessageFromNative: _handleMessageFromNative
    };

    messagingIframe = document.createElement('iframe');
    messagingIframe.style.display = 'none';
    document.documentElement.appendChild(messagingIframe);

    var readyEvent = document.createEvent('Events');
    readyEvent.initEvent('WebViewJavascriptBridgeReady');
    readyEvent.bridge = bridge;
    document.dispatchEvent(readyEvent);
})();
