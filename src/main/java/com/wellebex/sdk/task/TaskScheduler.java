package com.wellebex.sdk.task;

public class TaskScheduler {
}
