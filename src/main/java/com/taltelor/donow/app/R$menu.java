package com.taltelor.donow.app;

/**
 * Menu IDs use type byte 0x10 and are inflated with MenuInflater.inflate. Item IDs inside these
 * menus come from the id type.
 */
public final class R$menu {
    public static final int bucket = 0x7f100000;
    public static final int edit = 0x7f100001;
    public static final int main = 0x7f100002;
    public static final int menu_fs_task = 0x7f100003;
    public static final int menu_help = 0x7f100004;
    public static final int task_context_cleared = 0x7f100005;
    public static final int task_context_planned = 0x7f100006;
    public static final int task_context_routine = 0x7f100007;
    public static final int task_context_unplanned = 0x7f100008;
}
