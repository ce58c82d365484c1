/*
 * Route entry that pairs a path with its destination class and a display name. create is a static
 * factory equivalent to the constructor, and after construction only the name can change.
 */
package com.belvara.android.router.facade.model;

// 路由信息
public class RouteMeta {
    // 目标节点
    private Class destination;
    // 路由路径
    private String path;
    private String name;

    public RouteMeta(Class destination, String path, String name ) {
        this.destination = destination;
        this.path = path;
        this.name = name;
    }


    public static RouteMeta create(Class destination, String path, String name) {
        return new RouteMeta(destination, path, name);
    }

    public Class getDestination() {
        return destination;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
