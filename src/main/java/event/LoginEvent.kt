package event

/** Posted after the user signs in. */
class LoginEvent
