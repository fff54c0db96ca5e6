/*
 * Collects the deep link SDK's settings through a fluent Builder and then copies them into a
 * holder that exposes them only through getters. The host calls the with* methods in any order.
 * Each withService call registers an implementation in ServiceLocator straight away. build() then
 * checks the required pieces, but only in debug mode, and passes the builder to the private
 * constructor, which copies every field. After that the holder and the builder share only the
 * object references that were copied, such as the forbidden Activity list and the callbacks.
 */
package com.bytedance.ug.sdk.deeplink;

import android.app.Application;

import com.bytedance.ug.sdk.deeplink.callback.CallBackForHost;
import com.bytedance.ug.sdk.deeplink.fission.CallbackForFission;

import app.deeplink.util.AppHelper;
import app.sdk.deeplink.core.service.ServiceLocator;

import java.util.List;

/**
 * 核心能力构造类
 */
public class DeepLinkDependAbility {
    /***
     * 是否为调试模式，开启后build时会校验必需的注入
     */
    private boolean mIsDebug;

    /***
     * 是否自动检测
     */
    private boolean mAutoCheck;

    /**
     * 禁止通过直接从剪切板获取PM进行命中
     */
    private boolean mForbiddenCheckClipBoard;
    private boolean mEnableClipboardOutside;

    /**
     * 是否自动开启Intent的解析
     */
    private boolean mAutoParseIntent;

    /**
     * 上下文
     */
    private Application mApplication;

    /**
     * 一些依赖接口
     */
    private IDeepLinkDepend mDeepLinkDepend;

    private CallBackForAppLink mCallBackForAppLink;

    private CallbackForFission mCallbackForFission;

    private CallBackForHost mCallBackForHost;

    /**
     * 禁止检测的Activity列表
     */
    private List<String> mForbiddenActivityList;

    public Application getApplication() {
        return mApplication;
    }

    public boolean getAutoCheck() {
        return mAutoCheck;
    }

    public boolean getAutoParseIntent() {
        return mAutoParseIntent;
    }

    public CallBackForAppLink getCallBackForAppLink() {
        return mCallBackForAppLink;
    }

    public CallBackForHost getCallBackForHost() {
        return mCallBackForHost;
    }

    public CallbackForFission getCallbackForFission() {
        return mCallbackForFission;
    }

    public IDeepLinkDepend getDeepLinkDepend() {
        return mDeepLinkDepend;
    }

    public boolean getEnableClipboardOutside() {
        return mEnableClipboardOutside;
    }

    /**
     * Returns the same list reference that was passed to withForbiddenActivityList, not a copy, so
     * later changes the caller makes to that list show here. It is null when no non-empty list was
     * ever given.
     */
    public List<String> getForbiddenActivityList() {
        return mForbiddenActivityList;
    }

    public boolean isDebug() {
        return mIsDebug;
    }

    public boolean isForbiddenCheckClipBoard() {
        return mForbiddenCheckClipBoard;
    }

    /**
     * Copies each builder field one to one. If builder were null, every field would keep its Java
     * default, so auto intent parsing would be false rather than the builder's default of true.
     */
    private DeepLinkDependAbility(Builder builder) {
        if (builder != null) {
            mIsDebug = builder.mIsDebug;
            mAutoCheck = builder.mAutoCheck;
            mForbiddenCheckClipBoard = builder.mForbiddenCheckClipBoard;
            mEnableClipboardOutside = builder.mEnableClipboardOutside;
            mAutoParseIntent = builder.mAutoParseIntent;
            mApplication = builder.mApplication;
            mDeepLinkDepend = builder.mDeepLinkDepend;
            mCallBackForAppLink = builder.mCallBackForAppLink;
            mCallbackForFission = builder.mCallbackForFission;
            mCallBackForHost = builder.mCallBackForHost;
            mForbiddenActivityList = builder.mForbiddenActivityList;
        }
    }

    public static final class Builder {
        private boolean mIsDebug;

        private boolean mAutoCheck;

        private boolean mForbiddenCheckClipBoard;
        private boolean mEnableClipboardOutside;

        /**
         * This is the only option that starts as true; every other flag starts false and every
         * reference starts null until its with* method sets it.
         */
        private boolean mAutoParseIntent = true;

        private Application mApplication;

        private IDeepLinkDepend mDeepLinkDepend;

        private CallBackForAppLink mCallBackForAppLink;

        private CallbackForFission mCallbackForFission;

        private CallBackForHost mCallBackForHost;

        private List<String> mForbiddenActivityList;

        /**
         * Starts true and is cleared by any withService call, whatever interface that call
         * registers. build reads it only in debug mode. Because the field is public, outside code
         * can also set it directly.
         */
        public boolean mIsIllegalState = true;

        /**
         * 初始化deepLink核心能力
         *
         * @return DeepLinkDependAbility
         */
        public DeepLinkDependAbility build() {
            // Outside debug mode none of these checks run, so build succeeds even with a null
            // Application or IDeepLinkDepend, and the matching getters then return null.
            if (mIsDebug) {
                if (mApplication == null) {
                    throw new IllegalStateException("The Application must be injected before invoking the build method !");
                }

                if (mDeepLinkDepend == null) {
                    throw new IllegalStateException("The IDeepLinkDepend must be implemented and injected before invoking the build method !");
                }

                // Example: debug is on and both Application and IDeepLinkDepend are injected, but
                // withService was never called, so the flag is still true and build throws. One
                // withService call for any interface is enough to pass this check.
                if (mIsIllegalState) {
                    throw new IllegalStateException("The interface INetwork and IExecutor must be implemented and injected before invoking the build method !");
                }
            }
            // Each call makes a new holder from the builder's current values, so the builder can
            // be reused, and holders built later see the changes made in between.
            return new DeepLinkDependAbility(this);
        }

        /**
         * 是否为调试模式，开启后build时会校验必需的注入
         *
         * @param isDebug 是否为调试模式
         * @return Builder
         */
        public Builder withDebug(boolean isDebug) {
            mIsDebug = isDebug;
            return this;
        }

        /**
         * 注入实现类
         *
         * @param interfaceClass 接口类型
         * @param service        实现对象
         * @param <T>            接口类目
         * @param <K>            接口实现类目
         * @return Builder
         */
        public <T, K extends T> Builder withService(Class<T> interfaceClass, K service) {
            // Registration happens at call time, not in build, so it stays in place even if build
            // later throws.
            ServiceLocator.register(interfaceClass, service);
            mIsIllegalState = false;
            return this;
        }

        /**
         * 是否自动检测
         *
         * @param autoCheck 是否需要自动检测
         * @return Builder
         */
        public Builder withAutoCheck(boolean autoCheck) {
            mAutoCheck = autoCheck;
            return this;
        }

        /**
         * 是否自动开启Intent的解析
         *
         * @param autoParse 是否自动解析
         * @return Builder
         */
        public Builder withAutoParseIntent(boolean autoParse) {
            mAutoParseIntent = autoParse;
            return this;
        }

        /**
         * 禁止通过直接从剪切板获取PM进行命中
         *
         * @param forbidden 是否禁止PM检索
         * @return Builder
         */
        public Builder withForbiddenCheckClipBoard(boolean forbidden) {
            mForbiddenCheckClipBoard = forbidden;
            return this;
        }

        /**
         * 是否允许在外部读取剪切板
         *
         * @param enable 是否允许
         * @return Builder
         */
        public Builder withEnableClipboardOutside(boolean enable) {
            mEnableClipboardOutside = enable;
            return this;
        }

        /**
         * 传入禁止检测的Activity列表，空列表会被忽略
         *
         * @param forbiddenActivityList 禁止检测的Activity列表
         * @return Builder
         */
        public Builder withForbiddenActivityList(final List<String> forbiddenActivityList) {
            // The list reference is stored as given rather than copied, and an empty list leaves
            // any list set earlier in place.
            if (!AppHelper.isListEmpty(forbiddenActivityList)) {
                mForbiddenActivityList = forbiddenActivityList;
            }
            return this;
        }

        /**
         * 注入Application
         *
         * @param application application
         * @return Builder
         */
        public Builder withApplication(Application application) {
            // This setter and the callback setters below all ignore null, so a value once set
            // cannot be cleared back to null; a second non-null call replaces the first.
            if (application != null) {
                mApplication = application;
            }
            return this;
        }

        /**
         * 注入 IDeepLinkDepend 接口实现
         *
         * @param deepLinkDepend DeepLinkDepend实现类
         * @return Builder
         */
        public Builder withDeepLinkDepend(IDeepLinkDepend deepLinkDepend) {
            if (deepLinkDepend != null) {
                mDeepLinkDepend = deepLinkDepend;
            }
            return this;
        }

        /**
         * AppLink相关回调
         *
         * @param callBackForAppLink CallBackForAppLink
         * @return Builder
         */
        public Builder withCallBackForAppLink(CallBackForAppLink callBackForAppLink) {
            if (callBackForAppLink != null) {
                mCallBackForAppLink = callBackForAppLink;
            }
            return this;
        }

        /**
         * 裂变相关回调
         *
         * @param callbackForFission CallbackForFission
         * @return Builder
         */
        public Builder withCallbackForFission(CallbackForFission callbackForFission) {
            if (callbackForFission != null) {
                mCallbackForFission = callbackForFission;
            }
            return this;
        }

        /**
         * host相关回调
         *
         * @param callBackForHost CallBackForHost
         * @return Builder
         */
        public Builder withCallbackForHost(CallBackForHost callBackForHost) {
            if (callBackForHost != null) {
                mCallBackForHost = callBackForHost;
            }
            return this;
        }
    }
}
