package unnamed

// Offers the velocity to the dispatcher before and after the own fling and returns the consumed part.
fun durationLoopJob(clock: FlingLogic): suspend (FlingVelocity) -> FlingVelocity = { start ->
	val preConsumed = clock.dispatcher.preFling(start)
	val available = start - preConsumed
	val elapsed = clock.fling(available)
	val postConsumed = clock.dispatcher.postFling(available - elapsed, elapsed)
	start - (elapsed - postConsumed)
}
