// Shrunk alias of androidx.appcompat.app.AppCompatActivity.
package d.b.k;

public class j_2 extends AppCompatActivity {
}
