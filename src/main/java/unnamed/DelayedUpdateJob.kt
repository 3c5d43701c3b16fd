package unnamed

// Consumes the first press, reports its position, then consumes the release if one arrives.
fun pressUpdateListener(onPress: (PointerOffset) -> Unit): suspend GestureScope.() -> Unit = {
	val down = awaitDown()
	down.consume()
	onPress(PointerOffset(down.position))
	awaitRelease(PointerPass.Main)?.consume()
}

// Reports for every event seen in the initial pass whether checkEvent rejects it; never returns.
fun eventUpdateListener(onEvent: (Boolean) -> Unit): suspend GestureScope.() -> Unit = {
	while (true) {
		// Nothing is consumed here, so other handlers still receive every event.
		val event = awaitEvent(PointerPass.Initial)
		onEvent(!checkEvent(event))
	}
}
