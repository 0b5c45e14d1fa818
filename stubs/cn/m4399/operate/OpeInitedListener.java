/* Stand-in for the m4399 operate SDK (sign-in service), which no registry serves. Not the real SDK. */
package cn.m4399.operate;

public interface OpeInitedListener {
    void onInitFinished();
}
