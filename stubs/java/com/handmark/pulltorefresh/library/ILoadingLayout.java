// Stand-in for PullToRefresh (Chris Banes; served only as an apklib of sources needing its own R): a working replacement written from the project's callers.
package com.handmark.pulltorefresh.library;

/** The texts of a pull indicator. */
public interface ILoadingLayout {
    void setPullLabel(CharSequence pullLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
