/*
 * Turns AppBarLayout's vertical offset into three states and hands them to a subclass through
 * onStateChanged. The last state is remembered, so EXPANDED and COLLAPSED are each reported once
 * per arrival. Every offset in between is reported as IDLE on each change.
 */
package com.zenrolin.jianying.home;

import com.google.android.material.appbar.AppBarLayout;

//继承OnOffsetChangedListener 并定义了一个状态的枚举
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    //定义三种状态的枚举，中间状态表示介于展开和折叠的中间，其实就是滑动过程的状态
    public enum State {
        /**
         * The offset is 0 when fully expanded and falls to minus getTotalScrollRange when fully
         * collapsed. Example: with a range of 300, an offset of -120 is IDLE and -300 is
         * COLLAPSED.
         */
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    //定义一个当前的状态变量，并初始化为中间状态
    private State mCurrentState = State.IDLE;

    //实现监听AppBar状态改变抽象方法
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        //当偏移量为0的时候，说明是是完全展开状态
        if (i == 0) {
            //判断当前状态，如果前一次的状态不是完全展开的话，说明状态改变了，所以需要调用抽象监听对象来处理后续的工作
            if (mCurrentState != State.EXPANDED) {
                //调用状态改变方法，并将状态作为参数传递过去
                onStateChanged(appBarLayout, State.EXPANDED, i);
            }
            //重新赋值当前状态
            mCurrentState = State.EXPANDED;
            //当偏移绝对值大于等于总的滑动范围的时候，肯定是折叠状态了
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            //如果当前不是折叠状态那么就需要调用改变状态的方法
            if (mCurrentState != State.COLLAPSED) {
                //调用状态改变方法，并将状态作为参数传递过去
                onStateChanged(appBarLayout, State.COLLAPSED, i);
            }
            //重新赋值当前状态
            mCurrentState = State.COLLAPSED;
            //如果不是完全展开切换也不是折叠状态切换，那么就是正在滑动的过程的状态变化了，同样需要重新给出状态并调用改变状态的方法
        } else {
            //调用状态改变方法，并将状态作为参数传递过去
            onStateChanged(appBarLayout, State.IDLE, i);
            //重新赋值当前状态
            mCurrentState = State.IDLE;
        }
    }

    //定义一个状态切换的方法，这个方法是给开发者重写的需要被实现的方法
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int i);
}
