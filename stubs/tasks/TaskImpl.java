// Stand-in for Google Play services' internal Task implementation, under the name the code calls
// it by.
package tasks;

public class TaskImpl {
}
