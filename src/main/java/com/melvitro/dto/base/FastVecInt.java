package com.melvitro.dto.base;

import java.util.Arrays;

/**
 * A list of ints without boxing.
 */
public class FastVecInt {
	private int[] elements = new int[8];
	private int size;

	public void add(int value) {
		if (size == elements.length) {
			// Capacity doubles from 8: adding the ninth element grows it to 16, the seventeenth to
			// 32.
			elements = Arrays.copyOf(elements, size * 2);
		}
		elements[size++] = value;
	}

	public boolean contains(int value) {
		return indexOf(value) >= 0;
	}

	/**
	 * Removes the first element equal to value, if there is one.
	 */
	public void remove(int value) {
		int i = indexOf(value);
		if (i >= 0) {
			// This shifts the tail left by one. With size 5 and i = 1, it copies 3 elements and
			// size becomes 4.
			System.arraycopy(elements, i + 1, elements, i, --size - i);
		}
	}

	private int indexOf(int value) {
		for (int i = 0; i < size; i++) {
			if (elements[i] == value) {
				return i;
			}
		}
		return -1;
	}
}
