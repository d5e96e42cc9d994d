/*
 * Fixed-capacity FIFO queue guarded by a private lock. offer writes at head + count and wakes one
 * waiter when the queue turns non-empty; poll waits at most once for an item and takes from head.
 */
package com.wellebex.client.runtime;

public class RingBuffer<E> {
	private final byte[] lock = new byte[0];

	// 对头结点
	private int head;

	// 对尾结点
	private int tail;

	private E[] items;

	// 单元个数
	private int count;

	private int capacity;

	/**
	 * 构造一个环形队列，长度为capacity
	 */
	@SuppressWarnings("unchecked")
	public RingBuffer(int capacity) {
		items = (E[]) new Object[capacity];
		count = 0;
		head = 0;
		tail = 0;
		this.capacity = capacity;
	}

	/**
	 * 出队，若无则等待
	 * 
	 * @throws InterruptedException
	 */
	public E poll(long timeout) throws InterruptedException {
		E ans = null;
		synchronized (lock) {
			// Waits only once; after a timeout or early wakeup with nothing queued, poll returns
			// null.
			if (isEmpty()) {
				/**
				 * 队列为空，等待
				 */
				lock.wait(timeout);
			}
			if (count != 0) {
				ans = items[head];
				items[head] = null;
				head = (head + 1) % capacity;
				count--;
			}
		}
		return ans;

	}

	/**
	 * 入队
	 */
	public void offer(E obj) {
		synchronized (lock) {
			if (isFull()) {
				throw new IllegalStateException();
			} else {
				// The tail slot comes from head and count, so with capacity 4, head 3 and count 2
				// it is (3 + 2) % 4 = 1.
				tail = (head + count) % capacity;
				items[tail] = obj;
				count++;

				// Only the empty-to-one transition notifies, since that is the only time a poll
				// can be waiting.
				if (count == 1) {
					// 唤醒一个等待线程
					lock.notify();
				}
			}
		}
	}

	/**
	 * 队列是否满
	 */
	public boolean isFull() {
		synchronized (lock) {
			return count == capacity;
		}
	}

	/**
	 * 队列是否空
	 */
	public boolean isEmpty() {
		synchronized (lock) {
			return count == 0;
		}
	}

	public void clear() {
		synchronized (lock) {
			while (count > 0) {
				items[head] = null;
				head = (head + 1) % capacity;
				count--;
			}
			// Resetting the indexes is valid because count is now 0.
			head = 0;
			tail = 0;
		}
	}

}
