package com.garledex.huamao.event;

/**
 * 描述：空事件
 **/

public class EmptyEvent {
}
