package com.wellebex.winner.ResourceManage.bean;

public class JsonBean {
}
